/*
 * Carries out a join or leave request by calling the matching overview API method with the
 * request's organization id.
 */
package ru.melrero.main.organizations.my

import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal class JoinOrLeaveHandler(private val fragment: MyOrganizationsFragment) {

    suspend operator fun invoke(joinOrLeaveOrganizationRequest: JoinOrLeaveOrganizationRequest) {
        // Only the organization id reaches the API; the Join request's item id and list position
        // are not passed on.
        when (joinOrLeaveOrganizationRequest) {
            is JoinOrLeaveOrganizationRequest.Join -> {
                fragment.api.overview()
                    .joinToOrganization(joinOrLeaveOrganizationRequest.organizationId)
            }
            is JoinOrLeaveOrganizationRequest.Leave -> {
                fragment.api.overview()
                    .leaveOrganization(joinOrLeaveOrganizationRequest.organizationId)
            }
        }
    }
}
