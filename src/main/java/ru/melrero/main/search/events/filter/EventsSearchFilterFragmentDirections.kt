/*
 * Builds navigation directions for the events search filter screen. One action is built locally
 * from its resource id, and two are passed through to MainNavigationDirections.
 */
package ru.melrero.main.search.events.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The constructor is private, so callers use only the companion functions.
 */
class EventsSearchFilterFragmentDirections private constructor() {
    companion object {

        /**
         * The action passes no arguments, so ActionOnlyNavDirections with just the id is enough.
         */
        fun mainEventsSearchFilterToSearchEmpty(): NavDirections =
            ActionOnlyNavDirections(R.id.main__events_search_filter__to__search_empty)

        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
