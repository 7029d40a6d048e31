/*
 * Restarts the join or leave action with a Join request built from the given organization.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import ru.melrero.domain.organization.Organization
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

/**
 * reset is called before execute, and the returned state is the result of execute; the request
 * carries the organization's identity, its organizer's id and the literal 0.
 */
internal fun joinOrganization(
    action: TaskActionState<JoinOrLeaveOrganizationRequest>,
    by: Organization
): TaskActionState<JoinOrLeaveOrganizationRequest> =
    action.reset().execute(
        JoinOrLeaveOrganizationRequest.Join(
            by.identity,
            by.organizer.id,
            0
        )
    )
