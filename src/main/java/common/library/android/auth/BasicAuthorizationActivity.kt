/*
 * Base activity for the authorization intent. onCreate reads the authenticator response extra; its
 * presence marks the run as external. createAccount adds the account only if none of its type
 * exists, stores the token, and fills a result bundle. For external runs, createAccount also
 * finishes the activity, and finish then reports that bundle, or a cancellation if none was set,
 * to the waiting caller.
 */
package common.library.android.auth

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import common.library.android.BasicActivity
import common.library.android.accountManager
import org.kodein.di.Kodein

abstract class BasicAuthorizationActivity(dependency: (Kodein.MainBuilder, AppCompatActivity) -> Unit = { m, a -> }) :
    BasicActivity(dependency) {

    private var _accountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var _accountAuthenticatorResult: Bundle? = null
    // Null before onCreate. It becomes true only when the activity was launched with a response
    // extra.
    private var _isExternalAuthorization: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _accountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)

        _isExternalAuthorization = _accountAuthenticatorResponse != null

        // Tells the caller that the request is continuing in this UI.
        _accountAuthenticatorResponse?.onRequestContinued()
    }

    override fun finish() {
        _accountAuthenticatorResponse?.also {
            if (_accountAuthenticatorResult != null) it.onResult(_accountAuthenticatorResult)
            // Activity finished by user
            else it.onError(AccountManager.ERROR_CODE_CANCELED, getString(R.string.authenticator___basic__error_cancelled))
            // Clearing the response ensures a later finish call does not report a second time.
            _accountAuthenticatorResponse = null
        }

        super.finish()
    }

    fun createAccount(account: Account, password: String?, token: String, tokenType:String){

        val manager = this.accountManager

        val bundle = Bundle()

        // If an account of that type already exists or adding it fails, the bundle carries only an
        // error message and no token is stored.
        if (manager.getAccountsByType(account.type).isEmpty() && manager.addAccountExplicitly(account, password, Bundle())) {
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            bundle.putString(AccountManager.KEY_AUTHTOKEN, token)
            manager.setAuthToken(account, tokenType, token)
        }
        else bundle.putString(AccountManager.KEY_ERROR_MESSAGE, this.getString(R.string.authenticator___basic__error_account_exists))

        // When the run is not external, the bundle is dropped and the activity is not finished
        // here.
        if (_isExternalAuthorization == true) {
            _accountAuthenticatorResult = bundle
            setResult(RESULT_OK)
            finish()
        }
    }
}
