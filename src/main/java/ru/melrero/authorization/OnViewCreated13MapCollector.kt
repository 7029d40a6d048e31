package ru.melrero.authorization

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.overview.OverviewApi

/** Maps each social network authentication state to its task; other states are dropped. */
class OnViewCreated13MapCollector(
    private val downstream: FlowCollector<TaskState<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>>,
) : FlowCollector<AuthorizationState> {
  override suspend fun emit(value: AuthorizationState) {
    if (value is AuthorizationState.AuthenticationBySocialNetwork) {
      downstream.emit(value.authorizationBySocialNetworkTaskState)
    }
  }
}
