/*
 * Builds navigation directions for the change-email screen: one local action to the
 * check-new-email destination and two that delegate to the shared main graph directions.
 */
package ru.melrero.change_email

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class ChangeEmailFragmentDirections private constructor() {
  companion object {
    fun changeEmailToCheckNewEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.change_email__to__check_new_email)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
