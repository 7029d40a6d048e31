/*
 * Handles a back press by asking every registered handler and collecting the distinct results. If
 * any handler returns Exit, the activity finishes, even when another handler consumed the press.
 * If none consumed it, the nav controller tries to navigate up, and the activity finishes when it
 * cannot.
 */
package ru.melrero.core

import androidx.navigation.ui.NavigationUI

import kotlinx.collections.immutable.toPersistentSet

internal class ScaffoldActivityBackNavigation(private val activity: ScaffoldActivity) {

  fun handleBackNavigation() {
    val results =
        activity
            .navigateBackHandlers
            .map(NavigateBackHandler::onNavigateBack)
            .toPersistentSet()

    if (NavigateBackHandler.Result.Exit in results) {
      activity.finishAfterTransition()
    } else if (NavigateBackHandler.Result.Consumed !in results) {
      val canGoBackInNavigation =
          activity.run {
            val controller = activity.requireNavController()
            // Throws if navigationConfiguration is still null when back is pressed.
            val configuration = navigationConfiguration!!
            NavigationUI.navigateUp(controller, configuration)
          }

      if (!canGoBackInNavigation) {
        activity.finishAfterTransition()
      }
    }
  }
}
