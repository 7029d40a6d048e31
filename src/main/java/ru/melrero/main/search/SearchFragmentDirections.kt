/*
 * Provides navigation actions from the search screen: one local action to the events map, and two
 * that delegate to shared main-graph actions.
 */
package ru.melrero.main.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class SearchFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, only the action id.
         */
        fun mainSearchToEventsSearchMap(): NavDirections =
            ActionOnlyNavDirections(R.id.main__search__to__events_search_map)

        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
