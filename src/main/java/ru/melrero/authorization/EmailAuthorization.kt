/*
 * Sends the email login request for an in-progress task and writes the outcome into the shared
 * authorization state. The loading indicator is turned on before the call. On success the
 * Authentication state's task receives the response. On failure the indicator is turned off and
 * the task is marked failed.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.OverviewApi

internal suspend fun AuthorizationFragment.authorizeByEmail(
    progress: TaskState.InProgress<
            OverviewApi.AuthorizationResponse,
            AuthorizeRequestParams
            >
) {
    safeRun(
        onError = { exception ->
            logger.warning { "Failed to perform email authorization." }

            setEmailAuthorizationLoading(false)
            state.agent.send { state ->
                if (state is AuthorizationState.Authentication) {
                    // Both updates go through state.agent and change nothing unless the current
                    // state is Authentication.
                    state.updateTask(AuthorizationFailUpdate(exception))
                } else {
                    state
                }
            }
        }
    ) {
        setEmailAuthorizationLoading(true)

        val response = api.overview()
            .authorize(
                email = progress.params.email,
                password = progress.params.password,
                clientId = getString(R.string.client_id),
                clientSecret = getString(R.string.client_secret),
            )

        state.agent.send { state ->
            if (state is AuthorizationState.Authentication) {
                // The task is completed only while it is still InProgress, so a task that has
                // already left that state is kept as is.
                state.updateTask { task -> if (task is TaskState.InProgress) task.success(response) else task }
            } else {
                state
            }
        }
    }
}
