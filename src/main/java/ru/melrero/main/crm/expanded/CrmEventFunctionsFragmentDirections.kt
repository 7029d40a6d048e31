/*
 * Navigation directions for the event-functions screen. One action leads to the accept/reject
 * screen, and two others forward to the global public-profile directions. The private constructor
 * leaves the companion functions as the only entry points.
 */
package ru.melrero.main.crm.expanded

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class CrmEventFunctionsFragmentDirections private constructor() {
  companion object {
    /**
     * These directions carry no arguments, unlike onVacancyClick, which passes the vacancy bundle
     * along with the same action id.
     */
    fun actionCrmEventFunctionsFragmentToCrmAcceptRejectApplicationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_crmEventFunctionsFragment_to_crmAcceptRejectApplicationFragment)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()

  }
}
