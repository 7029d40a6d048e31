/*
 * Handles a click on the reset-password control by navigating from the authorization fragment to
 * ResetPasswordFragment through the fragment's navigation controller, using the
 * authorization__to__reset_password id.
 */
package ru.melrero.authorization

import androidx.navigation.fragment.findNavController

import common.library.android.widget.ClickEvent

import ru.melrero.R
import ru.melrero.reset_password.ResetPasswordFragment

class OnResetPasswordClick(
    private val fragment: AuthorizationFragment
) : suspend (ClickEvent) -> Unit {
    override suspend fun invoke(clickEvent: ClickEvent) {
        ResetPasswordFragment.navigate(fragment.findNavController())
            .toResetPassword(R.id.authorization__to__reset_password)
    }
}
