/*
 * Forwards an organization to the fragment, which binds it into its content view.
 */
package ru.melrero.main.organization

import ru.melrero.domain.organization.Organization

internal class OrganizationContentBinder(
    private val fragment: OrganizationFragment
) {
  suspend operator fun invoke(organization: Organization) {
    fragment.bindContentView(organization)
  }
}
