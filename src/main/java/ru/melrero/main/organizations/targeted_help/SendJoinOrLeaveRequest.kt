/*
 * Sends a join or leave request through the overview API, and a join wraps the organization id in
 * a JoinOrganizationBody.
 */
package ru.melrero.main.organizations.targeted_help

import ru.melrero.api.targeted_help.TargetedHelpOverviewApi

internal suspend fun TargetedHelpOrganizationsFragment.sendJoinOrLeaveRequest(request: JoinOrLeaveTargetedHelpOrganizationRequest ) {
  // With no try or catch here, API exceptions propagate to the caller.
  when (request) {
    is JoinOrLeaveTargetedHelpOrganizationRequest.Join -> api.overview()
      .joinToOrganization(TargetedHelpOverviewApi.JoinOrganizationBody(request.organizationId))
    is JoinOrLeaveTargetedHelpOrganizationRequest.Leave -> api.overview().leaveOrganization(request.organizationId)
  }
}
