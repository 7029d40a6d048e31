/*
 * Implements the Android account-authenticator contract for one account per type. A request to add
 * an account is refused when one already exists. Otherwise the caller gets an authorization intent
 * from the supplied factory. A token request uses the cached token first, then asks the subclass
 * to exchange the stored password, and finally falls back to that same authorization intent. The
 * other operations return null or a false result.
 */
package common.library.android.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import common.library.android.accountManager

abstract class BasicAccountAuthenticator(protected val context: Context, protected val authorizationIntentFactory: () -> Intent) : AbstractAccountAuthenticator(context) {

    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?, requiredFeatures: Array<out String>?, options: Bundle?): Bundle {
        // Only one account of a type may exist, so a second add returns ERROR_CODE_CANCELED with a
        // readable message instead of an intent.
        if (context.accountManager.getAccountsByType(accountType).isNotEmpty()) {
            val result = Bundle(2)
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_CANCELED)
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.authenticator___basic__error_account_exists))
            // The toast appears only when another app made the call, meaning the calling uid
            // differs from this app's uid. It is posted to the main looper because this method may
            // run off the main thread.
            if (Binder.getCallingUid() != context.applicationInfo.uid) Handler(Looper.getMainLooper()).post { Toast.makeText(context, R.string.authenticator___basic__error_account_exists, Toast.LENGTH_LONG).show() }
            return result
        }
        else {
            val config = authorizationIntentFactory()
            // Attaching the response lets the launched authorization activity report its outcome
            // back to the account manager.
            config.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            val result = Bundle(1)
            result.putParcelable(AccountManager.KEY_INTENT, config)
            return result
        }
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? {
        // A null account gets a null result, so no token and no intent are produced.
        if (account == null) return null

        val result = Bundle()
        val manager = context.accountManager

        // An empty cached token is treated the same as a missing one.
        var token = manager.peekAuthToken(account, authTokenType) // Try to get token from cache
        if (token.isNullOrEmpty()) { // If no token in cache, try to get new token
            // A missing or empty password skips the subclass call and leaves the token null.
            // authTokenType must be non-null once a password exists.
            token = manager.getPassword(account)?.takeIf { it.isNotEmpty() }?.run { tryGetAuthToken(authTokenType!!, account, this) }
        }
        // If token has been found, return it
        if (token.isNullOrEmpty().not()) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, token)
            return result
        }
        // If token has not been found, return intent to authorize
        else {
            // Returned under KEY_INTENT so the account manager launches interactive authorization.
            val config = authorizationIntentFactory()
            config.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            result.putParcelable(AccountManager.KEY_INTENT, config)
            return result
        }
    }

    /**
     * Returns a token of the given type for the stored password, or null or empty to make
     * getAuthToken fall back to the authorization intent.
     */
    abstract fun tryGetAuthToken(type: String, account: Account, password: String): String?

    override fun getAuthTokenLabel(authTokenType: String): String? = null

    /**
     * Always reports that the requested features are absent, whatever is asked.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle {
        val result = Bundle(1)
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null
}
