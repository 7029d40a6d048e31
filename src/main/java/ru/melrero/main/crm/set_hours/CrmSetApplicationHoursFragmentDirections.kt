/*
 * Builds NavDirections for this screen's navigation actions. Each one carries only an action id
 * and no arguments, and the last two delegate to global actions in MainNavigationDirections.
 */
package ru.melrero.main.crm.set_hours

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class CrmSetApplicationHoursFragmentDirections private constructor() {
  companion object {
    /**
     * Each id must match an action declared in the navigation graph reachable from the current
     * destination, or navigate throws at runtime.
     */
    fun actionCrmSetApplicationHoursFragmentToCrmVolunteerRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_crmSetApplicationHoursFragment_to_crmVolunteerRequestFragment)

    fun actionCrmSetApplicationHoursFragmentToCrmSetApplicationHoursExceptionFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_crmSetApplicationHoursFragment_to_crmSetApplicationHoursExceptionFragment)

    fun actionCrmSetApplicationHoursFragmentToCrmSetUnsetApplicationsHoursFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_crmSetApplicationHoursFragment_to_CrmSetUnsetApplicationsHoursFragment)

    fun crmSetApplicationHoursExceptionFragmentToCrmSetUnsetApplicationsHoursFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.crmSetApplicationHoursExceptionFragment_to_CrmSetUnsetApplicationsHoursFragment)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
