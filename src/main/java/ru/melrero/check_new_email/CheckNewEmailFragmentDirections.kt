/*
 * Provides the public-profile navigation directions for the new-email check screen by delegating
 * them to MainNavigationDirections.
 */
package ru.melrero.check_new_email

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class CheckNewEmailFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()

  }
}
