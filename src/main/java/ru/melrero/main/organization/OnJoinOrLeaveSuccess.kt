/*
 * Handles a completed join or leave by resetting the join/leave task state and asking the screen
 * state agent to reload the organization; a join also emits on onJoinSuccess.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal suspend fun OrganizationFragment.onJoinOrLeaveSuccess(
    success: TaskActionState.Idle.Completed.Success<JoinOrLeaveOrganizationRequest>,
    scope: CoroutineScope
) {
    joinOrLeaveOrganizationState.send { it.reset() }
    // Reload the organization only while the screen is in the processing state
    when (success.params) {
        is JoinOrLeaveOrganizationRequest.Join -> {
            state.agent.send {
                // Any state other than Processing is returned unchanged.
                if (it is OrganizationState.Processing) {
                    it.reloadOrganization()
                } else it
            }
            // The emit runs in a new coroutine in the given scope, so this function returns
            // without waiting for onJoinSuccess collectors.
            scope.launch {
                onJoinSuccess.emit(Unit)
            }
        }

        is JoinOrLeaveOrganizationRequest.Leave -> {
            state.agent.send {
                if (it is OrganizationState.Processing) {
                    it.reloadOrganization()
                } else it
            }
        }
    }
}
