/*
 * Sets up an account authenticator whose intent lambda relaunches this app's own launcher activity
 * with the clear-top and clear-task flags. If the package has no launcher intent, the lambda
 * throws ContractException. tryGetAuthToken returns null for every token type.
 */
package ru.melrero.api.account

import android.accounts.Account
import android.content.Context
import android.content.Intent
import common.library.android.auth.BasicAccountAuthenticator
import common.library.core.contract.ContractException

internal class AccountAuthenticator(context: Context) : BasicAccountAuthenticator(context, {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: throw ContractException("Launcher activity not found for ${context.packageName} package.")

    intent.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    intent
}) {

    override fun tryGetAuthToken(type: String, account: Account, password: String): String? {
        return if (type == UserAuthTokenType.asString()) {
            null
        } else {
            null
        }
    }
}
