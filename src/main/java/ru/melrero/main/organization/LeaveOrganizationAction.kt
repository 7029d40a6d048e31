/*
 * Turns a join-or-leave task state into one that runs a Leave request for a fixed organization.
 * The companion invoke captures the OrganizationId once, and every call of the returned action
 * reuses it.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState

import ru.melrero.domain.OrganizationId
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

fun interface LeaveOrganizationAction {

    operator fun invoke(
        state: TaskActionState<JoinOrLeaveOrganizationRequest>
    ): TaskActionState<JoinOrLeaveOrganizationRequest>

    companion object {

        private class Impl(
            private val organizationId: OrganizationId
        ) : LeaveOrganizationAction {

            override fun invoke(
                state: TaskActionState<JoinOrLeaveOrganizationRequest>
            ): TaskActionState<JoinOrLeaveOrganizationRequest> {
                // The Leave request is executed on the result of reset(), not on the incoming
                // state, so it does not build on whatever the previous join or leave left behind.
                return state
                    .reset()
                    .execute(
                        JoinOrLeaveOrganizationRequest.Leave(organizationId, 0)
                    )
            }
        }

        operator fun invoke(organizationId: OrganizationId): LeaveOrganizationAction {
            return Impl(organizationId)
        }
    }
}
