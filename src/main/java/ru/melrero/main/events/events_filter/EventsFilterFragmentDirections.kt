/*
 * Builds navigation directions from the events filter screen. One action is local and leads to the
 * events list; the two others are delegated to the main navigation graph.
 */
package ru.melrero.main.events.events_filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class EventsFilterFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, so only its id is needed.
     */
    fun mainEventsFilterToMainEvents(): NavDirections =
        ActionOnlyNavDirections(R.id.main__events_filter__to__main__events)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
