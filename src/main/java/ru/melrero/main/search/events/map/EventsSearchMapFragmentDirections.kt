/*
 * Builds navigation directions for leaving the events search map screen. Two are
 * ActionOnlyNavDirections that carry only a local action id and no arguments. The public-profile
 * directions are delegated to MainNavigationDirections, so those actions come from the main graph
 * rather than this destination.
 */
package ru.melrero.main.search.events.map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means these directions are reached only through the companion's
 * functions.
 */
class EventsSearchMapFragmentDirections private constructor() {
  companion object {
    fun mainEventsSearchMapToMultipleEventsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.main__events_search_map_to_multipleEventsFragment)

    fun mainEventsSearchMapToMainEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.main__events_search_map_to_main__event)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
