/*
 * Handles a click on the close control by sending the same named event to two analytics managers,
 * then navigating up from the fragment through its navigation controller.
 */
package ru.melrero.authorization

import androidx.navigation.fragment.findNavController

import common.library.android.widget.ClickEvent

class OnCloseClick(
    private val fragment: AuthorizationFragment
) : suspend (ClickEvent) -> Unit {
    override suspend fun invoke(event: ClickEvent) {
        fragment.firebaseAnalyticManager.sendSimpleEvent("authorization_close_click")
        fragment.metricManager.sendSimpleEvent("authorization_close_click")
        fragment.findNavController().navigateUp()
    }
}
