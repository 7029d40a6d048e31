/*
 * Builds the Kodein module for the feature-flag HTTP API on top of the shared apiModule helper,
 * which takes a name, the service interfaces, extra bindings and a creator that configures the
 * client builder. The bindings block registers a Gson-backed SerializationProvider under
 * FeatureApiSerializationProviderTag, and the creator later resolves that same tag for request and
 * response bodies, so the two must stay in step. The creator builds the base URL from the server's
 * feature-flag host and main path, with the scheme's default port, for example 443 for https. It
 * then sends the raw feature-flag token as the Authorization header, logs full bodies and
 * serializes query parameters with basic type adapters only.
 */
package ru.melrero.api.di

import android.content.Context
import arrow.core.some
import common.library.api.adapter.BasicTypesParameterAdapter
import common.library.api.di.apiModule
import common.library.api.logging.HttpLoggingLevel
import common.library.core.logging.Logger
import common.library.serialization.core.CompositeSerializer
import common.library.serialization.core.SerializationProvider
import common.library.serialization.gson.GsonSerializationProvider
import common.library.serialization.gson.adapter.registerOrderedPersistentSet
import common.library.serialization.gson.adapter.registerPersistentList
import common.library.serialization.gson.adapter.registerStringable
import common.library.serialization.gson.adapter.registerUUID
import common.library.serialization.gson.adapter.registerUri
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import okhttp3.HttpUrl
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.FeatureApi
import ru.melrero.api.Server
import ru.melrero.api.global.registerGlobalAdapters

/** Feature api kodein tag. */
const val FEATURE_API_TAG = "real-feature-api"

/** Binds [FeatureApi] to the instance registered under [tag]. */
private fun Kodein.Builder.bindLazyFeatureApi(tag: Any? = null) {
    // The lookup of FeatureApi under the same tag runs inside the singleton block, so it is
    // deferred until FeatureApi is first requested, and Kodein's singleton then returns that first
    // result on later requests.
    bind<FeatureApi>(tag) with singleton { instance<FeatureApi>(tag) }
}

/** Creates real feature api module. */
fun realFeatureApiModule(
    serverProvider: DKodein.() -> Server,
    loggerProvider: DKodein.() -> Logger,
    featureFlagsToken: String,
    isDebugBuild: Boolean,
    applicationContext: Context
): Kodein.Module = apiModule(
    name = FEATURE_API_TAG,
    isDebugBuild = isDebugBuild,
    loggerProvider = loggerProvider,
    services = persistentSetOf(FeatureApi::class),
    bindings = {
        bindLazyFeatureApi(FEATURE_API_TAG)
        bind<SerializationProvider>(FeatureApiSerializationProviderTag) with singleton {
            // The provider is a singleton under its own tag, so every feature-flag body uses one
            // Gson setup that is kept apart from the provider other API modules resolve under
            // ApiSerializationProviderTag.
            GsonSerializationProvider.build {
                // Registers adapters for persistent lists, ordered persistent sets, Uri,
                // Stringable and UUID, plus the project-wide global adapters, and then turns on
                // Gson's serializeNulls so null-valued fields are written as explicit nulls
                // instead of being dropped.
                it
                    .registerPersistentList()
                    .registerOrderedPersistentSet()
                    .registerUri()
                    .registerStringable()
                    .registerUUID()
                    .registerGlobalAdapters()
                    .serializeNulls()
            }
        }
    },
    applicationContext = applicationContext,
    creator = {
        val server: Server = serverProvider.invoke(this)
        it
            //Url.
            .baseUrl(
                baseUrl = HttpUrl.Builder()
                    .scheme(server.scheme.asString())
                    .host(server.featureFlagHost)
                    .port(HttpUrl.defaultPort(server.scheme.asString()))
                    .addEncodedPathSegments(server.mainPath)
                    .build()
            )
            //Authorization.
            .addHeader(header = "Authorization", value = { featureFlagsToken.some() })
            //Logging.
            .useLogging(
                level = HttpLoggingLevel.Body
            )
            //Serialization.
            .parametersSerializer(
                serializer = CompositeSerializer(
                    components = persistentListOf(
                        BasicTypesParameterAdapter
                    )
                )
            )
            .bodySerializer(instance<SerializationProvider>(FeatureApiSerializationProviderTag))
    }
)
