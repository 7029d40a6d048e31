/*
 * Logs every click as one simple event, sent first to the fragment's Firebase manager and then to
 * its metric manager; the click details go unused.
 */
package ru.melrero.authorization

import common.library.android.widget.ClickEvent

internal class OnPerformClick(val fragment: AuthorizationFragment) {
  suspend operator fun invoke(it: ClickEvent) {
    fragment.firebaseAnalyticManager.sendSimpleEvent(name = "authorization_perform_click")
    fragment.metricManager.sendSimpleEvent(eventName = "authorization_perform_click")
  }
}
