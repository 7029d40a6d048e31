/*
 * Builds the navigation directions for this screen. One is an action-only direction made from a
 * resource id; the other two are returned unchanged from MainNavigationDirections.
 */
package ru.melrero.main.organization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class AllOrganizationReviewsFragmentDirections private constructor() {
  companion object {
    fun actionOrganizationsAllReviewsToMainVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_organizationsAllReviews_to_main__vacancy)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
