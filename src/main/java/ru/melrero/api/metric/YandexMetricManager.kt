/*
 * Sends analytics through the static YandexMetrica SDK. activate configures the SDK with the key
 * constant and turns on activity auto-tracking. setupAnalytics sets the user's id as the profile
 * ID. sendSimpleEvent turns its parameters into a map from key to serialized string before
 * reporting.
 */
package ru.melrero.api.metric

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import common.library.core.logging.Logger
import common.library.serialization.core.SerializationProvider
import java.lang.reflect.Type
import ru.melrero.domain.UserId

internal class YandexMetricManager(
    private val application: Application,
    private val serializationProvider: SerializationProvider,
    private val logger: Logger
) : MetricManager {

    override fun activate() {
        val config = YandexMetricaConfig.newConfigBuilder(YANDEX_APY_KEY).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
        logger.debug { "activateMetric" }
    }

    override fun setupAnalytics(userId: UserId) {
        // The id is unwrapped and sent in its string form.
        YandexMetrica.setUserProfileID(userId.unwrap().toString())
        logger.debug { "setupAnalytics" }
    }

    override fun sendSimpleEvent(eventName: String, vararg params: Param) {
        // Each param maps paramType to its serialized value; if two params share a paramType,
        // associate keeps the last one.
        val map = params.filterNotNull().associate {
            it.paramType to serialize(it.param)
        }.ifEmpty { null }
        YandexMetrica.reportEvent(eventName, map)
        logger.debug { "sendSimpleEvent (value = '$eventName')" }
    }

    /**
     * Captures the reified type, generics included, as a reflection Type through an anonymous
     * TypeToken subclass.
     */
    private inline fun <reified T> _typeOf(): Type = object : TypeToken<T>() {}.type

    /**
     * Param here is a type parameter that shadows the Param class; called with it.param, whose
     * type is Any, it passes Any's Type. The !! throws if the serializer returns null.
     */
    private inline fun <reified Param : Any> serialize(param: Param): String =
        serializationProvider.serializer.serialize(_typeOf<Param>(), param)!!

    private companion object {
        private const val YANDEX_APY_KEY = "YANDEX_METRICA_API_KEY"
    }
}
