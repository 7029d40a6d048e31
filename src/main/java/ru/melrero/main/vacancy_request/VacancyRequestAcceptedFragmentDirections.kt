/*
 * Holds the navigation directions for the accepted screen, so it has no instances: two action-only
 * directions built from this screen's ids, and two that pass on directions from the main
 * navigation graph.
 */
package ru.melrero.main.vacancy_request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class VacancyRequestAcceptedFragmentDirections private constructor() {
  companion object {
    fun vacancyRequestAcceptedToMainRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.vacancy__request__accepted__to__main__requests)

    fun vacancyRequestAcceptedToMainSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.vacancy__request__accepted__to__main__search)

    /**
     * Delegates, so the target stays defined in one place.
     */
    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
