package common.library.android

import android.accounts.Account
import android.accounts.AccountManager
import common.library.core.string.Stringable

/**
 * A more concise way to get accounts by type instead of the whole getAccountsByType method [AccountManager]
 */
fun AccountManager.getAccountsByType(type: Stringable): Array<Account> =
        getAccountsByType(type.asString())

/**
 * Removes every account of the given [type] via [AccountManager.removeAccountExplicitly].
 */
fun AccountManager.removeAccountsExplicitly(type: String) {
    // An empty array is returned when no account matches, so nothing is removed.
    val accounts = getAccountsByType(type)
    // Each Boolean result is discarded, so an account that fails to be removed goes unreported.
    accounts.forEach { removeAccountExplicitly(it) }
}

/**
 * Removes every account of the given [type] via [AccountManager.removeAccountExplicitly].
 */
fun AccountManager.removeAccountsExplicitly(type: Stringable) =
        removeAccountsExplicitly(type.asString())
