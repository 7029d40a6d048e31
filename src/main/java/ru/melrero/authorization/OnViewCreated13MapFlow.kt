/*
 * Presents an authorization state flow as a flow of task states. Each collection collects the
 * origin again and passes every state to OnViewCreated13MapCollector, which wraps the downstream
 * collector.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.overview.OverviewApi

class OnViewCreated13MapFlow(
    private val origin: Flow<AuthorizationState>,
) : Flow<TaskState<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>> {
  override suspend fun collect(
    collector: FlowCollector<TaskState<OverviewApi.AuthorizationResponse,
        AuthorizeBySocialNetworkRequestParams>>,
  ) {
    origin.collect(OnViewCreated13MapCollector(collector))
  }
}
