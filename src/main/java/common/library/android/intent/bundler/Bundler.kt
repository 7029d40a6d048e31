/*
 * Declares the contract for moving a typed params object into and out of an Intent, a Bundle or an
 * account's AccountManager user data, with keyOf naming the entry for each params type.
 */
package common.library.android.intent.bundler

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import common.library.android.intent.IntentBuilder
import java.lang.reflect.Type

interface Bundler {
    fun keyOf(type: Type?): String

    fun keyOf(paramsCanonicalName: String?): String

    fun fromIntent(paramsType: Type?, intent: Intent?): Any?

    fun fromBundle(paramsType: Type?, bundle: Bundle?): Any?

    fun fromUserData(
        paramsType: Type?,
        accountManager: AccountManager?,
        account: Account?
    ): Any?

    fun intoBundle(paramsType: Type?, params: Any?, bundle: Bundle = Bundle()): Bundle

    /**
     * Defaults to a new Intent when no target is passed, just as intoBundle defaults to a new
     * Bundle.
     */
    fun intoIntent(paramsType: Type?, params: Any?, intent: Intent = Intent()): Intent

    fun withParams(
        extras: IntentBuilder.SetExtras,
        paramsType: Type?,
        params: Any?
    ): IntentBuilder.SetExtras

    fun setUserData(
        paramsType: Type?,
        params: Any?,
        accountManager: AccountManager?,
        account: Account?
    )
}
