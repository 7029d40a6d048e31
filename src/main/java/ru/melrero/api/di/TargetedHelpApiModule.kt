/*
 * Declares two Kodein modules for the targeted help API, a real HTTP-backed one and a mock one.
 * Both expose TargetedHelpApi through the same lazy wrapper, which delegates overview() to
 * whatever TargetedHelpOverviewApi the chosen module binds. This lets callers switch between real
 * and mock by choosing which module to import. The real module's creator resolves the
 * authorization handler and server, builds the base URL from the targeted-help host and path, and
 * fills the "AccessToken" header placeholder on demand. It also adds JSON Accept and User-Agent
 * headers, hands authorization failures to the handler and serializes parameters with CSV, UUID,
 * basic and global adapters. Bodies use the SerializationProvider under
 * ApiSerializationProviderTag, which this module does not bind, so the container must already hold
 * it.
 */
package ru.melrero.api.di

import android.content.Context
import arrow.core.some
import common.library.api.PlaceholderReplace
import common.library.api.adapter.BasicTypesParameterAdapter
import common.library.api.adapter.CsvParameterAdapter
import common.library.api.adapter.UUIDParameterAdapter
import common.library.api.di.apiModule
import common.library.api.logging.HttpLoggingLevel
import common.library.core.data.MimeType
import common.library.core.data.formatFull
import common.library.core.lazyGet
import common.library.core.logging.Logger
import common.library.serialization.core.CompositeSerializer
import common.library.serialization.core.SerializationProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import okhttp3.HttpUrl
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.AuthorizationHeader
import ru.melrero.api.Server
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.global.GlobalParameterAdapter
import ru.melrero.api.targeted_help.TargetedHelpMockApi
import ru.melrero.api.targeted_help.TargetedHelpOverviewApi

/** Binds lazy [TargetedHelpApi]. */
private fun Kodein.Builder._bindLazyTargetedHelpApi(
    tag: Any? = null
) {
    // One wrapper is created per container and shared by all callers of TargetedHelpApi.
    bind<TargetedHelpApi>(tag) with singleton {
        object : TargetedHelpApi {
            /**
             * lazyGet defers resolving TargetedHelpOverviewApi until overview() is first called.
             * Both modules bind it under the default null tag, so the wrapper picks up either the
             * real service or TargetedHelpMockApi.
             */
            private val targetedHelpApi: TargetedHelpOverviewApi by lazyGet { instance(tag) }
            /**
             * Returns the same cached instance on every call after the first.
             */
            override fun overview(): TargetedHelpOverviewApi = targetedHelpApi
        }
    }
}

/** Creates real targeted help api module. */
fun realTargetedHelpApiModule(
    authorizationProvider: DKodein.() -> AuthorizationHandler,
    serverProvider: DKodein.() -> Server,
    loggerProvider: DKodein.() -> Logger,
    userAgent: String,
    serviceToken: String,
    isDebugBuild: Boolean,
    applicationContext: Context
): Kodein.Module = apiModule(
    name = "real-targeted_help-api",
    isDebugBuild = isDebugBuild,
    loggerProvider = loggerProvider,
    services = persistentSetOf(TargetedHelpOverviewApi::class),
    bindings = {
        _bindLazyTargetedHelpApi()
    },
    applicationContext = applicationContext,
    creator = {
        val handler: AuthorizationHandler = authorizationProvider.invoke(this)
        val server: Server = serverProvider.invoke(this)
        val logger: Logger = loggerProvider.invoke(this)
        it
            //Url.
            .baseUrl(
                baseUrl = HttpUrl.Builder()
                    .scheme(server.scheme.asString())
                    .host(server.targetedHelpHost)
                    .port(HttpUrl.defaultPort(server.scheme.asString()))
                    .addEncodedPathSegments(server.targetedHelpPath)
                    .build()
            )
            //Authorization header.
            .supportHeaderPlaceholders { placeholder: String ->
                when (placeholder) {
                    "AccessToken" -> {
                        // The handler's current token is read each time the placeholder is filled.
                        // When accessToken is non-null, the header becomes the user authorization
                        // built from it; when it is null, for example before sign-in, it falls
                        // back to the default header built from serviceToken. Any placeholder name
                        // other than "AccessToken" throws IllegalArgumentException instead of
                        // producing a header value.
                        handler.accessToken
                            ?.let { accessToken -> PlaceholderReplace(AuthorizationHeader.createAuthorization(accessToken)) }
                            ?: PlaceholderReplace(AuthorizationHeader.createDefault(serviceToken))
                    }
                    else -> throw IllegalArgumentException("Unknown header placeholder: '$placeholder'.")
                }
            }
            .addHeader("Accept", value = { MimeType.Application.json.formatFull().some() })
            .addHeader("User-Agent", value = { userAgent.some() })
            //Authorization failures.
            .useAuthorizationFailureHandler(handler)
            //Logging.
            .useLogging(
                level = HttpLoggingLevel.Body
            )
            //Serialization.
            .parametersSerializer(
                serializer = CompositeSerializer(
                    components = persistentListOf(
                        CsvParameterAdapter,
                        UUIDParameterAdapter,
                        BasicTypesParameterAdapter,
                        GlobalParameterAdapter
                    )
                )
            )
            .bodySerializer(instance<SerializationProvider>(ApiSerializationProviderTag))
    }
)

/** Targeted help mock api module. */
fun mockTargetedHelpApiModule(
    loggerProvider: DKodein.() -> Logger
): Kodein.Module = Kodein.Module(
    name = "mock-targeted_help-api",
    init = {
        _bindLazyTargetedHelpApi()
        bind<TargetedHelpOverviewApi>() with singleton { TargetedHelpMockApi(logger = loggerProvider.invoke(this)) }
    }
)
