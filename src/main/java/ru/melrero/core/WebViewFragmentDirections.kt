/*
 * Supplies this screen's navigation actions by handing both to the app-wide
 * MainNavigationDirections; the class itself cannot be instantiated.
 */
package ru.melrero.core

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class WebViewFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
