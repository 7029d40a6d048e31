/*
 * Builds navigation directions for leaving the vacancy screen. Each factory returns a
 * NavDirections that carries only an action id and no arguments, so callers pass nothing and the
 * destination receives no arguments from it.
 */
package ru.melrero.main.vacancy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion object as the only way to obtain directions.
 */
class VacancyFragmentDirections private constructor() {
    companion object {
        fun mainVacancyToMainVacancyRequest(): NavDirections =
            ActionOnlyNavDirections(R.id.main__vacancy__to__main__vacancy___request)

        fun mainVacancyToMainVacancyRequestReject(): NavDirections =
            ActionOnlyNavDirections(R.id.main__vacancy__to__main__vacancy___request_reject)

        fun mainVacancyToMainOrganization(): NavDirections =
            ActionOnlyNavDirections(R.id.main__vacancy__to__main__organization)

        fun mainVacancyToMainAuthorization(): NavDirections =
            ActionOnlyNavDirections(R.id.main__vacancy__to__main__authorization)

        fun mainVacancyToMainMap(): NavDirections =
            ActionOnlyNavDirections(R.id.main__vacancy__to__main__map)

        /**
         * Unlike its siblings, this action id uses the action_ prefix naming.
         */
        fun actionMainVacancyToEsiaRequestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__vacancy_to_esiaRequestFragment)

        /**
         * These two delegate to MainNavigationDirections, so their action ids and any arguments
         * come from there rather than from this screen.
         */
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
