/*
 * Builds navigation directions out of the events map screen. Three local actions carry only an
 * action id and no arguments. Two shared actions are delegated to the main navigation graph's
 * directions.
 */
package ru.melrero.main.events.events_map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means it is reached only through the companion functions.
 */
public class EventsMapFragmentDirections private constructor() {
  public companion object {
    public fun eventsMapFragmentToMainEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.eventsMapFragment__to__main__event)

    public fun eventsMapFragmentToMultipleEventsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.eventsMapFragment__to__multipleEventsFragment)

    public fun eventsMapFragmentToMainDobroCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.eventsMapFragment__to_main__dobro_center)

    /**
     * Delegates to the main graph, so this destination is defined there rather than in this
     * screen's actions.
     */
    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
