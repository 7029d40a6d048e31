/*
 * Sends a join or leave request from the organization fragment to the matching overview API call,
 * passing the request's organization id.
 */
package ru.melrero.main.organization

import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal suspend fun OrganizationFragment.joinOrLeaveOrganization(
    request: JoinOrLeaveOrganizationRequest
) {
    when (request) {
        is JoinOrLeaveOrganizationRequest.Join -> {
            api.overview().joinToOrganization(request.organizationId)
        }

        is JoinOrLeaveOrganizationRequest.Leave -> {
            api.overview().leaveOrganization(request.organizationId)
        }
    }
}
