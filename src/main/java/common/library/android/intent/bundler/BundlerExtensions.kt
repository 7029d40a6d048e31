package common.library.android.intent.bundler

import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken

/**
 * The reified TypeToken keeps the generic arguments, so the key matches a writer that used the
 * same type.
 */
inline fun <reified Params> Bundler.fromBundle(bundle: Bundle?): Params? =
    fromBundle(object : TypeToken<Params>() {}.type, bundle) as? Params

inline fun <reified Params> Bundler.intoBundle(data: Params): Bundle =
    intoBundle(object : TypeToken<Params>() {}.type, data, Bundle())

inline fun <reified Params> Bundler.getParams(bundle: Bundle?): Params? = fromBundle<Params>(bundle)

inline fun <reified Params> Bundler.getParams(intent: Intent?): Params? =
    fromIntent(object : TypeToken<Params>() {}.type, intent) as? Params

/** Writes item into the given bundle (its other entries are kept) and returns that bundle. */
inline fun <reified Params> Bundler.intoBundle(item: Params, bundle: Bundle): Bundle =
    intoBundle(object : TypeToken<Params>() {}.type, item, bundle)
