/*
 * Calls the overview API to authorize with the social network credentials held by an in-progress
 * task, then writes the outcome back through the state agent. Success completes the task with the
 * returned token; any error logs a warning, clears the loading flag and fails the task.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.OverviewApi

internal suspend fun AuthorizationFragment.authorizeBySocialNetworkProgress(
    progress: TaskState.InProgress<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>
) {
    safeRun(
        onError = {
            logger.warning { "Failed to perform social network authorization." }
            setSocialAuthorizationLoading(false)
            state.agent.send { state ->
                if (state is AuthorizationState.AuthenticationBySocialNetwork) {
                    // Only an AuthenticationBySocialNetwork state whose task is still in progress
                    // is failed; any other state or task is returned unchanged.
                    state.updateTask { task ->
                        if (task is TaskState.InProgress) task.fail(it) else task
                    }
                } else state
            }
        }
    ) {
        setSocialAuthorizationLoading(true)
        val overviewApi = api.overview()
        // Client credentials come from string resources; the other arguments come from the
        // in-progress task's params.
        val token = overviewApi.authorizeBySocialNetwork(
            clientId = getString(R.string.client_id),
            clientSecret = getString(R.string.client_secret),
            remoteId = progress.params.remoteId,
            socialType = progress.params.socialType,
            remoteToken = progress.params.remoteToken
        )
        state.agent.send { state ->
            if (state is AuthorizationState.AuthenticationBySocialNetwork) {
                // This is the same guard as the error path, so a task that is no longer in
                // progress keeps its state.
                state.updateTask { task ->
                    if (task is TaskState.InProgress) task.success(token) else task
                }
            } else state
        }
    }
}
