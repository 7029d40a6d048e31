/*
 * Exposes this screen's public-profile navigation actions by delegating each to
 * MainNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package ru.melrero.main.task_report

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class TaskReportFragmentDirections private constructor() {
  companion object {

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
