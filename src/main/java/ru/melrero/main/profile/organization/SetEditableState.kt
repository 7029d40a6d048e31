/*
 * Marks a Displaying state as editable or not from the dashboard's permission and leaves other
 * states untouched.
 */
package ru.melrero.main.profile.organization

import ru.melrero.api.OrganizationDashboard
import ru.melrero.domain.organization.Organization

class SetEditableState(
    private val organizationDashboard: OrganizationDashboard?,
    private val organization: Organization
) {
    fun run(state: ProfilePersonalOrganizationState): ProfilePersonalOrganizationState = when (state) {
        is ProfilePersonalOrganizationState.Displaying -> state.setIsEditable(
            organizationDashboard?.canEdit ?: organization.isEditor
        )

        else -> state
    }
}
