/*
 * Reports a leave click to both analytics managers, then shows leaveDialog for that organization.
 */
package ru.melrero.main.organizations.targeted_help

import ru.melrero.domain.targeted_help.OrganizationId

internal fun TargetedHelpOrganizationsFragment.onLeaveClick(
    id: OrganizationId,
) {
    // Here this is the id, so only the Firebase event carries it.
    with(id) {
        firebaseAnalyticManager.sendEventWithId("organizations_on_leave_click", this)
        metricManager.sendSimpleEvent("organizations_on_leave_click")
    }
    leaveDialog(id).show()
}
