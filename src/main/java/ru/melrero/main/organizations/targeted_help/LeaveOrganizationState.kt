/*
 * Starts leaving an organization by resetting the task state, then executing a Leave request
 * carrying that organization's id.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState

import ru.melrero.domain.targeted_help.OrganizationId

internal fun TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>.leave(
    organizationId: OrganizationId,
) = reset().execute(JoinOrLeaveTargetedHelpOrganizationRequest.Leave(organizationId))
