/*
 * Registers a back handler by replacing the activity's handler collection with the one that add
 * returns.
 */
package ru.melrero.core

internal class NavigateBackHandlerRegistration(private val activity: ScaffoldActivity) {

  fun register(handler: NavigateBackHandler) {
    activity.navigateBackHandlers = activity.navigateBackHandlers.add(handler)
  }
}
