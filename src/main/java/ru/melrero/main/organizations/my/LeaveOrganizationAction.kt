/*
 * Turns a leave into a task-state transition: given the current state, it resets it and starts
 * executing a Leave request for one organization and list position.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import ru.melrero.domain.OrganizationId
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal class LeaveOrganizationAction(
    private val organizationId: OrganizationId,
    private val position: Int
) : suspend (TaskActionState<JoinOrLeaveOrganizationRequest>) -> TaskActionState<JoinOrLeaveOrganizationRequest>{
    override suspend fun invoke(state: TaskActionState<JoinOrLeaveOrganizationRequest>): TaskActionState<JoinOrLeaveOrganizationRequest> {
        // The state is reset before the Leave request is executed on it.
        return state.reset().execute(
            JoinOrLeaveOrganizationRequest.Leave(organizationId, position)
        )
    }
}
