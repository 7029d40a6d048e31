/*
 * Shows an OrganizationJoinFragment dialog for the organization in a request pair and ignores the
 * pair's Unit half. The dialog is built from the host fragment's join request code, the
 * organizer's id and the host's bundler.
 */
package ru.melrero.main.organization

import ru.melrero.domain.organization.Organization

internal class OrganizationJoinHandler(private val fragment: OrganizationFragment) {
    suspend operator fun invoke(request: Pair<Unit, Organization>) {
        val (_, organization) = request

        OrganizationJoinFragment
            .create(
                fragment.requestCodeJoinOrganization,
                organization.organizer.id,
                fragment.bundler
            )
            .show(fragment.parentFragmentManager, null)
    }
}
