/*
 * Builds the NavDirections for leaving the organization screen. Each companion factory wraps one
 * action id from R in an ActionOnlyNavDirections, which carries no argument bundle. Any data the
 * destination needs therefore has to reach it some other way. The last two factories do not use a
 * local action id; they delegate to the global MainNavigationDirections.
 */
package ru.melrero.main.organization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means only the companion factories are used.
 */
class OrganizationFragmentDirections private constructor() {
    companion object {
        fun mainOrganizationToMainEvent(): NavDirections = ActionOnlyNavDirections(R.id.main__organization__to__main__event)

        fun mainOrganizationToMainEvents(): NavDirections = ActionOnlyNavDirections(R.id.main__organization__to__main__events)

        fun mainOrganizationToMediaViewerList(): NavDirections = ActionOnlyNavDirections(R.id.main__organization__to__media_viewer___list)

        fun mainOrganizationToMainAuthorization(): NavDirections = ActionOnlyNavDirections(R.id.main__organization__to__main__authorization)

        fun mainOrganizationToMainVacancy(): NavDirections = ActionOnlyNavDirections(R.id.main__organization__to__main__vacancy)

        fun mainOrganizationToMainVacancies(): NavDirections = ActionOnlyNavDirections(R.id.main__organization__to__main__vacancies)

        fun actionMainOrganizationToOrganizationsAllReviews(): NavDirections = ActionOnlyNavDirections(R.id.action_main__organization_to_organizationsAllReviews)

        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
