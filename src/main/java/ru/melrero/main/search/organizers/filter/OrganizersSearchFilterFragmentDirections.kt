/*
 * Builds navigation directions from the organizers search filter screen: one local action to the
 * empty search destination, and two public-profile routes taken from MainNavigationDirections.
 */
package ru.melrero.main.search.organizers.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class OrganizersSearchFilterFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so only its id is needed.
         */
        fun mainOrganizersSearchFilterToSearchEmpty(): NavDirections =
                ActionOnlyNavDirections(R.id.main__organizers_search_filter__to__search_empty)

        fun toPublicProfileFragment(): NavDirections =
                MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
