/*
 * Intercepts exceptions that end the session before they reach the UI. For an unauthorized or
 * disabled-account error, ofException removes the stored account, posts navigation to the matching
 * screen on the UI thread and returns null to mark the error as handled. Any other error is
 * returned unchanged for the caller to show.
 */
package ru.melrero.core.error

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import common.library.android.intent.bundler.Bundler
import common.library.api.errors.AccountDisabledException
import common.library.api.errors.UnauthorizedException
import ru.melrero.R
import ru.melrero.account_disabled.AccountDisabledFragment
import ru.melrero.api.account.AccountManager
import ru.melrero.core.ScaffoldActivity

class ErrorHandler(
    private val activity: AppCompatActivity,
    private val accountManager: AccountManager,
    private val bundler: Bundler,
) {

    fun ofException(error: Throwable): Throwable? {
        when (error) {
            is UnauthorizedException -> {
                // The account is removed at once on the calling thread, before the posted
                // navigation runs; the activity must be a ScaffoldActivity or the cast throws
                // inside the posted block.
                accountManager.removeAccount()
                // Popping up to main_navigation without removing it, with single top, keeps
                // repeated unauthorized errors from stacking copies of the error screen.
                activity.runOnUiThread {
                    (activity as ScaffoldActivity).requireNavController().navigate(
                        R.id.unauthorizedErrorFragment, null,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.main_navigation, false)
                            .setLaunchSingleTop(true)
                            .build()
                    )
                }
                return null
            }
            is AccountDisabledException -> {
                accountManager.removeAccount()
                activity.runOnUiThread {
                    AccountDisabledFragment.navigate((activity as ScaffoldActivity).requireNavController(), bundler)
                        .toAccountDisabledWithRecreate(true)
                }
                return null
            }
            else -> return error
        }
    }

}
