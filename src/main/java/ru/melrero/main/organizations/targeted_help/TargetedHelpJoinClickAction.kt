/*
 * Handles a tap on an organization's join button: it records the click with two analytics
 * managers, then either starts a join request or hands over to authorization.
 */
package ru.melrero.main.organizations.targeted_help

import ru.melrero.api.metric.Param
import ru.melrero.domain.targeted_help.Organization

class TargetedHelpJoinClickAction(
    private val fragment: TargetedHelpOrganizationsFragment
) : suspend (Organization) -> Unit {

    override suspend fun invoke(organization: Organization) {
        fragment.firebaseAnalyticManager.sendEventWithId(
            "organizations_on_join_click",
            organization
        )
        fragment.metricManager.sendSimpleEvent(
            "organizations_on_join_click",
            Param(
                organization.identity,
                "id"
            )
        )
        val info = fragment.accountManager.info
        // Joining needs both a user account and non-null account info; otherwise the pager
        // handler's auth click runs, or nothing more happens if that handler is null.
        if (fragment.accountManager.hasUserAccount() && info != null) {
            fragment.joinOrLeaveOrganizationState.send { state ->
                state.reset().execute(
                    JoinOrLeaveTargetedHelpOrganizationRequest.Join(
                        organization.identity,
                        organization.dobroOrganizerId
                    )
                )
            }
        } else {
            fragment.organizationsPagerClickHandler?.onAuthClick()
        }
    }
}
