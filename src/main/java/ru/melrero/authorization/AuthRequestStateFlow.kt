/*
 * Presents an untyped source flow as a flow of authorization request task states by wrapping each
 * downstream collector in AuthRequestStateCollector.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.overview.OverviewApi

class AuthRequestStateFlow(
    private val source: Flow<Any?>
) : Flow<TaskState<
        OverviewApi.AuthorizationResponse,
        AuthorizeRequestParams,
        >> {

    override suspend fun collect(
        collector: FlowCollector<
                TaskState<
                        OverviewApi.AuthorizationResponse,
                        AuthorizeRequestParams,
                        >>
    ) {
        // Each collect call starts its own collection of the source, and the source must emit only
        // Authentication values or the cast downstream throws.
        source.collect(
            AuthRequestStateCollector(
                downstream = collector
            )
        )
    }
}
