/*
 * Builds navigation actions for the events screen, with static helpers and no instances. Each
 * helper returns a NavDirections that carries only an action id and no arguments.
 */
package ru.melrero.main.events

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class EventsFragmentDirections private constructor() {
    companion object {
        /**
         * Each local helper wraps one R.id action in ActionOnlyNavDirections, so every call gives
         * an empty argument Bundle.
         */
        fun mainEventsToMainEvent(): NavDirections =
            ActionOnlyNavDirections(R.id.main__events__to__main__event)

        fun mainEventsToMainEventsFilter(): NavDirections =
            ActionOnlyNavDirections(R.id.main__events__to__main__events_filter)

        fun mainEventsToMainEventsSearchFilter(): NavDirections =
            ActionOnlyNavDirections(R.id.main__events__to__main_events_search_filter)

        fun mainEventsToEventsMapFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.main__events__to__events_map_fragment)

        /**
         * Both profile helpers delegate to MainNavigationDirections rather than naming a local
         * action id.
         */
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
