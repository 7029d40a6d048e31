/*
 * Gives navigation directions from the organizations filter screen by delegating both calls to
 * MainNavigationDirections. The private constructor leaves the companion as the only entry point.
 */
package ru.melrero.main.organizations

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class OrganizationsFilterFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
