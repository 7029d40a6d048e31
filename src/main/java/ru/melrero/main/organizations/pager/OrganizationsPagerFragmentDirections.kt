/*
 * Builds argument-free NavDirections for each navigation action that leaves the organizations
 * screen. Two of its factories forward to MainNavigationDirections instead of naming a local
 * action id.
 */
package ru.melrero.main.organizations.pager

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The constructor is private, so callers use only the companion factories.
 */
public class OrganizationsPagerFragmentDirections private constructor() {
  public companion object {
    public fun mainOrganizationsToMainOrganization(): NavDirections =
        ActionOnlyNavDirections(R.id.main__organizations__to__main__organization)

    public fun mainOrganizationsToMainVacancies(): NavDirections =
        ActionOnlyNavDirections(R.id.main__organizations__to__main__vacancies)

    public fun mainOrganizationsToMainOrganizationsFilter(): NavDirections =
        ActionOnlyNavDirections(R.id.main__organizations__to__main__organizations_filter)

    public fun mainOrganizationsToMainAuthorization(): NavDirections =
        ActionOnlyNavDirections(R.id.main__organizations__to__main__authorization)

    /**
     * These two return whatever MainNavigationDirections builds, with no local action id.
     */
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
