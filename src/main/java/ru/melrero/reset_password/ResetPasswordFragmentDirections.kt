/*
 * Navigation actions available from the reset-password screen; the constructor is private, so
 * callers use the companion functions only.
 */
package ru.melrero.reset_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class ResetPasswordFragmentDirections private constructor() {

    companion object {

        fun resetPasswordToCheckEmail(): NavDirections {
            return ActionOnlyNavDirections(R.id.reset_password___to__check_email)
        }

        /**
         * Both public-profile directions delegate to the shared main navigation graph.
         */
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
