/*
 * Handles a leave click on a list item: logs an analytics event tagged with the item's
 * organization ID, then shows the fragment's leave dialog for it.
 */
package ru.melrero.main.organizations.my

internal class OnLeaveClickAction(
    private val fragment: MyOrganizationsFragment
) : suspend (MyOrganizationsAdapter.ClickHelper) -> Unit{
    override suspend fun invoke(helper: MyOrganizationsAdapter.ClickHelper) {
        fragment.firebaseAnalyticManager.sendEventWithId(
            "organizations_on_leave_click",
            helper.item.organizationId
        )
        // The position travels along with the ID.
        fragment.leaveDialog(
            helper.item.organizationId,
            helper.position
        ).show()
    }
}
