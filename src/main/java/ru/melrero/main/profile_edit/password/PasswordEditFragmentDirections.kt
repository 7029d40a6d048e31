/*
 * Provides the NavDirections used to leave the password edit screen. It has one argument-free
 * action toward password reset and two factories that delegate to MainNavigationDirections.
 */
package ru.melrero.main.profile_edit.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class PasswordEditFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, with no arguments.
     */
    public fun mainProfileEditPasswordEditToResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.main__profile_edit___password_edit__to__reset_password)

    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
