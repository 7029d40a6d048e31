/*
 * Handles a tap on a join button in the organizations list. It first logs the click to both
 * analytics managers. It then either sends a join request into the fragment's join-or-leave state
 * or opens authorization. Finally it redraws the tapped row.
 */
package ru.melrero.main.organizations.my

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.api.metric.Param
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal class JoinClickHandler(private val fragment: MyOrganizationsFragment) {

    suspend operator fun invoke(clickHelper: MyOrganizationsAdapter.ClickHelper) {
        fragment.firebaseAnalyticManager.sendEventWithId(
            "organizations_on_join_click", clickHelper.item.organizationId
        )
        fragment.metricManager.sendSimpleEvent(
            "organizations_on_join_click", Param(clickHelper.item.organizationId, "id")
        )
        val account = fragment.accountManager.info
        // A join request is sent only when the user has an account and the account info is
        // non-null. Otherwise the user is sent to authorization, and the row is still refreshed.
        if (fragment.accountManager.hasUserAccount() && account != null) {
            fragment.joinOrLeaveOrganizationState.send {
                it.reset().execute(
                    JoinOrLeaveOrganizationRequest.Join(
                        clickHelper.item.organizationId,
                        clickHelper.item.id,
                        clickHelper.position
                    )
                )
            }
        } else {
            fragment.findNavController().navigate(R.id.authorization)
        }
        fragment.adapter.notifyItemChanged(clickHelper.position)
    }
}
