/*
 * Provides the navigation actions for this screen by forwarding to the shared main-graph
 * directions, which return identical NavDirections.
 */
package ru.melrero.webview

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class SimpleWebViewFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
