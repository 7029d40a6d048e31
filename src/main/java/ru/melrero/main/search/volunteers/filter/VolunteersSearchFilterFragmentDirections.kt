/*
 * Supplies navigation directions for the volunteers search filter screen by delegating each one to
 * the shared MainNavigationDirections.
 */
package ru.melrero.main.search.volunteers.filter

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class VolunteersSearchFilterFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
