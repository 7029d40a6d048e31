/*
 * Stores params objects as serialized strings in bundles, intents, intent-builder extras and
 * account user data, each under a key made from the prefix and the type. Reading looks up the key
 * of the requested type and deserializes what is found, so reader and writer must share the prefix
 * and the Type. A null type or params writes a null string, which reads back as null.
 */
package common.library.android.intent.bundler

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import common.library.android.intent.IntentBuilder
import common.library.serialization.core.SerializationProvider
import java.lang.reflect.Type

/**
 * Keeps each params object as a serialized string under "keyPrefix:type". A Class type reads as
 * "class a.b.C", so the key of a type equals the key of its Class.toString().
 */
class SerializationBundler(
    private val serializationProvider: SerializationProvider,
    private val keyPrefix: String
) : Bundler {

    /**
     * For prefix "p", String::class.java gives "p:class java.lang.String"; a null type gives
     * "p:null".
     */
    override fun keyOf(type: Type?): String = keyOf(type?.toString())

    override fun keyOf(paramsCanonicalName: String?): String = "$keyPrefix:$paramsCanonicalName"

    // A null params object is stored as no value, and no value reads back as null.
    private fun serialize(paramsType: Type?, params: Any?): String? =
        if (paramsType == null || params == null) null
        else serializationProvider.serializer.serialize(paramsType, params)

    /**
     * A null type or absent string returns null without calling the deserializer; errors from the
     * deserializer are not caught.
     */
    private fun deserialize(paramsType: Type?, source: String?): Any? =
        if (paramsType == null || source == null) null
        else serializationProvider.deserializer.deserialize(paramsType, source)

    /**
     * A null intent, or one without extras, yields null.
     */
    override fun fromIntent(paramsType: Type?, intent: Intent?): Any? =
        fromBundle(paramsType, intent?.extras)

    override fun fromBundle(paramsType: Type?, bundle: Bundle?): Any? =
        deserialize(paramsType, bundle?.getString(keyOf(paramsType)))

    /**
     * A missing manager or account gives null instead of a lookup.
     */
    override fun fromUserData(paramsType: Type?, accountManager: AccountManager?, account: Account?): Any? =
        if (accountManager == null || account == null) null
        else deserialize(paramsType, accountManager.getUserData(account, keyOf(paramsType)))

    /**
     * A null serialized value still puts a null entry under the key, replacing any earlier value;
     * the passed bundle itself is returned.
     */
    override fun intoBundle(paramsType: Type?, params: Any?, bundle: Bundle): Bundle =
        bundle.apply { putString(keyOf(paramsType), serialize(paramsType, params)) }

    override fun intoIntent(paramsType: Type?, params: Any?, intent: Intent): Intent =
        intent.putExtra(keyOf(paramsType), serialize(paramsType, params))

    override fun withParams(
        extras: IntentBuilder.SetExtras,
        paramsType: Type?,
        params: Any?
    ): IntentBuilder.SetExtras = extras.withString(keyOf(paramsType), serialize(paramsType, params))

    /**
     * Without both a manager and an account, nothing is written.
     */
    override fun setUserData(paramsType: Type?, params: Any?, accountManager: AccountManager?, account: Account?) {
        if (accountManager != null && account != null) {
            accountManager.setUserData(account, keyOf(paramsType), serialize(paramsType, params))
        }
    }
}
