/*
 * Supplies this fragment's navigation actions by forwarding both calls to the app-wide graph's
 * public profile directions.
 */
package ru.melrero.main.crm.set_hours.exception

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class CrmSetUnsetApplicationsHoursFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
