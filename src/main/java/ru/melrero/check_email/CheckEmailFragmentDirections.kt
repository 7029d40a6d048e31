/*
 * Provides the navigation directions for the email-check screen. The two local actions, to
 * password reset and to registration, are wrapped as ActionOnlyNavDirections. The two
 * public-profile directions are delegated to MainNavigationDirections.
 */
package ru.melrero.check_email

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class CheckEmailFragmentDirections private constructor() {
  companion object {
    fun checkEmailToResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.check_email__to__reset_password)

    fun checkEmailToRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.check_email__to__registration)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
