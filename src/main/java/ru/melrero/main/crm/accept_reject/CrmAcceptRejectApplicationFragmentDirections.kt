/*
 * Builds NavDirections for leaving the accept/reject application screen: two screen-specific
 * actions keyed by generated resource ids, and two that hand off to the shared main navigation
 * directions.
 */
package ru.melrero.main.crm.accept_reject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class CrmAcceptRejectApplicationFragmentDirections private constructor() {
  companion object {
    /**
     * Action-only directions carry no arguments, so the target screen gets no bundle from these
     * calls.
     */
    fun actionCrmAcceptRejectApplicationFragmentToCrmAcceptRejectSearchApplicationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_crmAcceptRejectApplicationFragment_to_crmAcceptRejectSearchApplicationFragment)

    fun actionCrmAcceptRejectApplicationFragmentToCrmVolunteerRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_crmAcceptRejectApplicationFragment_to_crmVolunteerRequestFragment)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
