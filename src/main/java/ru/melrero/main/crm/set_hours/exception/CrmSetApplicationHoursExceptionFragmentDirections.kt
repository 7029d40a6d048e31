/*
 * Exposes the navigation actions reachable from this dialog, each delegating directly to the
 * shared `MainNavigationDirections` actions of the same name.
 */
package ru.melrero.main.crm.set_hours.exception

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class CrmSetApplicationHoursExceptionFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
