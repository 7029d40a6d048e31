/*
 * Supplies the navigation actions for the accept/reject search screen: one argument-free action to
 * the volunteer request screen, plus two profile actions taken straight from the shared main
 * navigation graph.
 */
package ru.melrero.main.crm.accept_reject.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class CrmAcceptRejectSearchApplicationFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, so the target screen gets no arguments from here.
     */
    fun actionCrmAcceptRejectSearchApplicationFragmentToCrmVolunteerRequestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_crmAcceptRejectSearchApplicationFragment_to_crmVolunteerRequestFragment)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
