/*
 * Builds the two Kodein modules that supply the app's API clients: a mock module that binds mock
 * implementations and a real module built with apiModule. Both modules bind DobroApi through
 * bindLazyDobroApi, so callers reach every sub-API through one facade. The real module also
 * registers a tagged Gson SerializationProvider and configures the HTTP client. That configuration
 * sets a base URL from Server and fills header placeholders from the AuthorizationHandler. It also
 * adds a User-Agent header, logging and parameter serializers, and uses the tagged provider for
 * request and response bodies.
 */
package ru.melrero.api.di

import android.content.Context
import arrow.core.some
import common.library.api.PlaceholderReplace
import common.library.api.adapter.BasicTypesParameterAdapter
import common.library.api.adapter.CsvParameterAdapter
import common.library.api.adapter.LocalDateParameterAdapter
import common.library.api.adapter.UUIDParameterAdapter
import common.library.api.di.apiModule
import common.library.api.logging.HttpLoggingLevel
import common.library.core.lazyGet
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
import ru.melrero.api.AuthorizationHeader
import ru.melrero.api.DadataAuthorizationHeader
import ru.melrero.api.DobroApi
import ru.melrero.api.MetaJsonHeader
import ru.melrero.api.Server
import ru.melrero.api.events.adapters.EventAdapter
import ru.melrero.api.events.adapters.MapEventAdapter
import ru.melrero.api.global.GlobalParameterAdapter
import ru.melrero.api.global.registerGlobalAdapters
import ru.melrero.api.home.centers.CentersApi
import ru.melrero.api.home.centers.registerDobroCenterAdapters
import ru.melrero.api.organization.OrganizationApi
import ru.melrero.api.organization.OrganizationMockApi
import ru.melrero.api.organization.registerOrganizationAdapters
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.overview.OverviewMockApi
import ru.melrero.api.overview.registerOverviewAdapters
import ru.melrero.api.profile.ProfileApi
import ru.melrero.api.profile.ProfileMockApi
import ru.melrero.api.profile.registerProfileAdapters
import ru.melrero.api.targeted_help.registerTargetedHelpAdapters
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.api.vacancy.VacancyMockApi
import ru.melrero.api.vacancy.registerVacancyAdapters
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.MapEvent

/**
 * Passed as the first argument to apiModule in realMainApiModule.
 */
const val MAIN_API_TAG: String = "real-main-api"

/* region: Mock */

fun mockMainApiModule(loggerProvider: DKodein.() -> Logger): Kodein.Module = Kodein.Module("mock-main-api") {
    // The facade's sub-API lookups are deferred, so its binding does not depend on where the mock
    // bindings sit in this module.
    bindLazyDobroApi()
    // Each mock is a singleton per container and gets its logger by calling loggerProvider with
    // the singleton block's DKodein receiver.
    bind<OverviewApi>() with singleton {
        OverviewMockApi(loggerProvider(this))
    }
    bind<ProfileApi>() with singleton {
        ProfileMockApi(loggerProvider(this))
    }
    bind<OrganizationApi>() with singleton {
        OrganizationMockApi(loggerProvider(this))
    }
    bind<VacancyApi>() with singleton {
        VacancyMockApi(loggerProvider(this))
    }
}

/* endregion */

fun realMainApiModule(
    authorizationProvider: DKodein.() -> AuthorizationHandler,
    serverProvider: DKodein.() -> Server,
    loggerProvider: DKodein.() -> Logger,
    userAgent: String,
    serviceToken: String,
    isDebugBuild: Boolean,
    applicationContext: Context
): Kodein.Module = apiModule(
    MAIN_API_TAG,
    isDebugBuild,
    loggerProvider,
    persistentSetOf(
        OverviewApi::class,
        ProfileApi::class,
        CentersApi::class,
        OrganizationApi::class,
        VacancyApi::class
    ),
    {
        // Called with no tag, so the facade resolves untagged sub-API bindings.
        bindLazyDobroApi()
        // Bound under ApiSerializationProviderTag and fetched with the same tag by bodySerializer
        // at the end of the client configuration, so the two tags must stay equal.
        bind<SerializationProvider>(tag = ApiSerializationProviderTag) with singleton {
            GsonSerializationProvider.build {
                // Adds the shared collection, Uri, Stringable and UUID adapters, then the feature
                // adapters and the explicit EventDetails and MapEvent adapters. serializeNulls
                // makes Gson write null fields instead of omitting them.
                it.registerPersistentList()
                    .registerOrderedPersistentSet()
                    .registerUri()
                    .registerStringable()
                    .registerUUID()
                    .registerGlobalAdapters()
                    .registerOverviewAdapters()
                    .registerProfileAdapters()
                    .registerDobroCenterAdapters()
                    .registerOrganizationAdapters()
                    .registerVacancyAdapters()
                    .registerTypeAdapter(EventDetails::class.java, EventAdapter)
                    .registerTypeAdapter(MapEvent::class.java, MapEventAdapter)
                    .registerTargetedHelpAdapters()
                    .serializeNulls()
            }
        }
    },
    applicationContext,
    { configuration ->
        val handler = authorizationProvider(this)
        // Both values are resolved from the container when this configuration block runs. The
        // handler supplies the token placeholders below and also handles authorization failures.
        val server = serverProvider(this)

        // The base URL uses the server's default port for its scheme; for example "https" gives
        // 443. mainPath is added as already-encoded segments. In header placeholders, "Token" and
        // "AccessToken" remove the header when the handler has no key or token. Any name other
        // than the four handled ones throws IllegalArgumentException. Query parameters go through
        // the adapters in the listed CompositeSerializer order.
        configuration.baseUrl(
            HttpUrl.Builder()
                .scheme(server.scheme.asString())
                .host(server.mainHost)
                .port(HttpUrl.defaultPort(server.scheme.asString()))
                .addEncodedPathSegments(server.mainPath)
                .build()
        )
        .supportHeaderPlaceholders { placeholder ->
            when (placeholder) {
                "metaJson" -> PlaceholderReplace(MetaJsonHeader.create(MetaJsonHeader.AcceptType.MetaJson))
                "json" -> PlaceholderReplace(MetaJsonHeader.create(MetaJsonHeader.AcceptType.Json))
                "Token" -> handler.daDataApiKey?.let { daDataApiKey ->
                    PlaceholderReplace(DadataAuthorizationHeader.create(daDataApiKey))
                } ?: PlaceholderReplace.Remove

                "AccessToken" -> handler.accessToken?.let { accessToken ->
                    PlaceholderReplace(AuthorizationHeader.createAuthorization(accessToken))
                } ?: PlaceholderReplace.Remove

                else -> throw IllegalArgumentException("Unknown header placeholder: '$placeholder'.")
            }
        }
        .addHeader("User-Agent") { userAgent.some() }
        .useAuthorizationFailureHandler(handler)
        .useLogging(level = HttpLoggingLevel.Body)
        .parametersSerializer(
            CompositeSerializer(
                persistentListOf(
                    CsvParameterAdapter,
                    UUIDParameterAdapter,
                    BasicTypesParameterAdapter,
                    LocalDateParameterAdapter.iso8601,
                    GlobalParameterAdapter
                )
            )
        )
        .bodySerializer(instance<SerializationProvider>(tag = ApiSerializationProviderTag))
    }
)

// Binds DobroApi as a facade that resolves each sub-API lazily on first access.
private fun Kodein.Builder.bindLazyDobroApi(tag: Any? = null) {
    // Bound as a singleton, so each container shares one facade. The optional tag is applied both
    // to this binding and to every sub-API lookup.
    bind<DobroApi>(tag = tag) with singleton {
        object : DobroApi {
            /**
             * Each lookup runs against the container that built the singleton, and only when its
             * property is first read.
             */
            private val overviewApi: OverviewApi by lazyGet { instance<OverviewApi>(tag = tag) }
            private val profileApi: ProfileApi by lazyGet { instance<ProfileApi>(tag = tag) }
            private val centersApi: CentersApi by lazyGet { instance<CentersApi>(tag = tag) }
            private val organizationApi: OrganizationApi by lazyGet { instance<OrganizationApi>(tag = tag) }
            private val vacancyApi: VacancyApi by lazyGet { instance<VacancyApi>(tag = tag) }

            /**
             * The accessors only return the delegated properties. Any cost or failure of resolving
             * a sub-API therefore shows up at the first call of its accessor, not when DobroApi is
             * created.
             */
            override fun overview(): OverviewApi = overviewApi

            override fun profile(): ProfileApi = profileApi

            override fun dobroCenter(): CentersApi = centersApi

            override fun organization(): OrganizationApi = organizationApi

            override fun vacancy(): VacancyApi = vacancyApi
        }
    }
}
