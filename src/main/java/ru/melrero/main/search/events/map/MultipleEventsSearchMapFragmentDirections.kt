/*
 * Supplies the navigation actions for the multiple-events search map screen. One action goes to
 * the main event destination, and two reuse the shared main navigation graph's public profile
 * actions.
 */
package ru.melrero.main.search.events.map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class MultipleEventsSearchMapFragmentDirections private constructor() {
  companion object {
    fun multipleSearchMapEventsFragmentToMainEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.multipleSearchMapEventsFragment__to__main__event)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
