/*
 * Unwraps each authorization state into its requestAuthState task and forwards that task to the
 * downstream collector.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.overview.OverviewApi

class AuthRequestStateCollector(
    private val downstream: FlowCollector<
            TaskState<
                    OverviewApi.AuthorizationResponse,
                    AuthorizeRequestParams,
                    >>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The upstream must emit only Authentication values; any other value makes this cast throw
        // ClassCastException.
        downstream.emit((value as AuthorizationState.Authentication).requestAuthState)
    }
}
