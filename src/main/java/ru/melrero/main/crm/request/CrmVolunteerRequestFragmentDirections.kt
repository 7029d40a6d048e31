/*
 * Builds NavDirections for leaving the volunteer request screen. The first three functions each
 * return a new ActionOnlyNavDirections that carries no arguments. The last two hand off to the
 * shared MainNavigationDirections.
 */
package ru.melrero.main.crm.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * With a private constructor the class cannot be created, so callers use only the companion
 * functions.
 */
class CrmVolunteerRequestFragmentDirections private constructor() {
  companion object {

      fun actionCrmVolunteerRequestFragmentToMainEvent(): NavDirections = ActionOnlyNavDirections(R.id.action_crmVolunteerRequestFragment_to_main__event)

      fun actionCrmVolunteerRequestFragmentToTrophyInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_crmVolunteerRequestFragment_to_trophyInfoFragment)

      fun actionCrmVolunteerRequestFragmentToMainProfileVolunteerBook(): NavDirections = ActionOnlyNavDirections(R.id.action_crmVolunteerRequestFragment_to_main__profile___volunteer_book)

      /**
       * Reuses the global action and does not define a screen-local one.
       */
      fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

      fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
