/*
 * Sends events to Firebase Analytics: plain events carry no parameters, while id events serialize
 * the value into a string stored under the "id" bundle key.
 */
package ru.melrero.api.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import common.library.serialization.core.SerializationProvider
import java.lang.reflect.Type

class FirebaseAnalyticManager(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val serializationProvider: SerializationProvider
): AnalyticManager {
    override fun sendSimpleEvent(name: String) {
        firebaseAnalytics.logEvent(name, null)
    }

    override fun sendEventWithId(name: String, param: Any?) {
        val bundle = Bundle()
        val idJson = serialize(param)
        bundle.putString("id", idJson)
        firebaseAnalytics.logEvent(name, bundle)
    }

    private inline fun <reified T> typeOf(): Type {
        // The anonymous TypeToken subclass captures the reified type argument as a runtime Type.
        return object: TypeToken<T>() {}.type
    }

    private inline fun <reified Param> serialize(param: Param): String {
        // Throws NullPointerException if the serializer returns null.
        return serializationProvider.serializer.serialize(typeOf<Param>(), param)!!
    }
}
