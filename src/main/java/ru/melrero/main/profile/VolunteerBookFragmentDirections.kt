/*
 * Builds the NavDirections for leaving the volunteer book screen. Three of them wrap action ids
 * local to this screen and carry no arguments. The other two hand off to the shared
 * MainNavigationDirections actions for the public profile. The private constructor leaves the
 * companion functions as the only way in.
 */
package ru.melrero.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class VolunteerBookFragmentDirections private constructor() {
    companion object {
        fun mainProfileVolunteerBookToMainProfileQrCode(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile___volunteer_book__to__main__profile___qr_code)

        fun mainProfileVolunteerBookToMainVacancies(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile___volunteer_book__to__main__vacancies)

        fun mainProfileVolunteerBookToMainOrganization(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile___volunteer_book__to__main__organization)

        /**
         * Both public profile functions delegate to global actions, so their arguments and
         * destination come from MainNavigationDirections and not from this class.
         */
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
