/*
 * Supplies navigation directions for the status filter screen by delegating each call to
 * MainNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package ru.melrero.main.requests

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class RequestsStatusFilterFragmentDirections private constructor() {

    companion object {

        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }

}
