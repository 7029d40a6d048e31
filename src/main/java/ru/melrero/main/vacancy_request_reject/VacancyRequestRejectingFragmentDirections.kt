/*
 * Provides the two routes from this screen to the public profile, each delegating to the
 * directions of the shared main navigation graph.
 */
package ru.melrero.main.vacancy_request_reject

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class VacancyRequestRejectingFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
