@file:JvmName("ModuleKt")

package common.library.api.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor

import common.library.api.HeaderPlaceholderInterceptor
import common.library.api.ResponseHandlerInterceptor
import common.library.api.SerializerBodyConverterFactory
import common.library.api.SerializerStringConverterFactory
import common.library.api.errors.AuthorizationRetryInterceptor
import common.library.api.errors.ErrorHandlingInterceptor
import common.library.api.logging.HttpLoggingInterceptor
import common.library.core.logging.Logger

import java.net.URI
import java.util.concurrent.TimeUnit

import kotlinx.collections.immutable.ImmutableSet

import okhttp3.OkHttpClient

import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.instance

import retrofit2.Converter
import retrofit2.Retrofit

import kotlin.reflect.KClass

/**
 * Creates an immutable [Kodein.Module] aimed at simplifying API-module creation.
 *
 * This function uses a `DSL` defined by [ApiModuleBuilder] to provide the needed [ApiModuleConfig].
 *
 * It provides bindings for a `Retrofit2` [Retrofit] singleton and an [OkHttpClient] singleton. It
 * also provides bindings for each of the given retrofit [services], each of which are Singletons.
 *
 * [Retrofit] is built using a [Retrofit.Builder], it configures it according to the provided
 * rules by the [creator].
 *
 * The [OkHttpClient] is built using a [OkHttpClient.Builder]; similar to [Retrofit], it
 * configures it according to the provided rules by the [creator].
 *
 * The [OkHttpClient] sets the *write timeout* to **[30 minutes][java.util.concurrent.TimeUnit.MINUTES]**
 * and the *read timeout* to **[2 minutes][java.util.concurrent.TimeUnit.MINUTES]**. And it creates
 * custom interceptors for:
 * - Authentication error handling.
 * - Header placeholder substitution.
 * - HTTP requests/response interception.
 * - Parsing of response errors.
 * - HTTP logging.
 *
 * @param name A name for this module.
 * @param isDebugBuild When `true`, add a debug build interceptor.
 * @param loggerProvider A provider for the [Logger] instance.
 * @param services All Retrofit API services which implement a [retrofit2] Service interface
 *   and are meant to be reflectively instantiated by Retrofit, given the `baseURL` of
 *   the [ApiModuleConfig] for `DI`; [Retrofit] will provide the proper implementation.
 * @param bindings Extra bindings that will be added in the module; an optional parameter.
 * @param creator An implementation to create an [ApiModuleConfig] to be used in the
 *   `DI` **container** to configure Retrofit's instantiation and Module.
 * @param applicationContext The application `Context` to be used by some `OkHttpClient` interceptors.
 * @return The composed module.
 */

fun apiModule(name: String, isDebugBuild: Boolean, loggerProvider: DKodein.() -> Logger, services: ImmutableSet<KClass<*>>, bindings: Kodein.Builder.() -> Unit = {}, applicationContext: Context, creator: DKodein.(ApiModuleBuilder.Start) -> ApiModuleBuilder): Kodein.Module {
    // All config-dependent bindings are tagged with `name` so several API modules can share one
    // container. Service bindings are untagged, so each service class can be bound by only one
    // module.
    return Kodein.Module(name) {
        // Provide extra bindings:
        bindings()

        // Provide an instance of ApiModuleConfig, built from the builder returned by the creator:
        this@Module.Bind(TT(ApiModuleConfigBindToken()), tag = name) with Singleton(this@Module.scope, this@Module.contextType, TT(ApiModuleConfigSingletonToken())) {
            // The creator runs lazily, on the first resolution of this tagged config, and once per
            // scope because of the Singleton.
            val start = ApiModuleConfig.start
            // The creator gets this DKodein as receiver, so it can resolve other bindings while
            // building the config.
            val builtConfig = creator(this, start)
            return@Singleton builtConfig.build()
        }

        // Provide the base URI:
        this@Module.Bind(TT(ApiBaseUriBindToken()), tag = name) with Singleton(this@Module.scope, this@Module.contextType, TT(ApiBaseUriSingletonToken())) {
            // Resolve the ApiModuleConfig instance and convert its base URL:
            val apiModuleConfig = instance<ApiModuleConfig>(tag = name)
            // A null baseUrl gives a null baseUri. Otherwise its string form is parsed with
            // URI.create, which throws IllegalArgumentException on an invalid URI.
            val baseUri: URI? = apiModuleConfig.baseUrl?.toString()?.let(URI::create)
            // The URI stays nullable here, so consumers of ApiBaseUri must handle a missing base
            // URL.
            return@Singleton ApiBaseUri(value = baseUri)
        }

        // Provide the converter type instances:
        val converterFactoriesTag = "${name}_converter_factories"
        // The list has its own tag so it cannot clash with other List bindings under `name`.
        // Retrofit and ErrorHandlingInterceptor resolve the same list, so responses and errors use
        // the same factories. Serializers left null are dropped, so the list may be empty; when
        // both are set the string converter comes first.
        this@Module.Bind(TT(ConverterFactoriesBindToken()), tag = converterFactoriesTag) with Singleton(this@Module.scope, this@Module.contextType, TT(ConverterFactoriesSingletonToken())) {
            // Resolve the ApiModuleConfig instance:
            val apiModuleConfig = instance<ApiModuleConfig>(tag = name)

            // Define the list:
            return@Singleton listOfNotNull(
                // StringConverter:
                apiModuleConfig.parametersSerializer?.run(::SerializerStringConverterFactory),
                // BodyConverter:
                apiModuleConfig.bodySerializer?.run(::SerializerBodyConverterFactory),
            )
        }

        // Provide a retrofit instance:
        this@Module.Bind(TT(RetrofitBindToken()), tag = name) with Singleton(this@Module.scope, this@Module.contextType, TT(RetrofitSingletonToken())) {
            // Resolve the ApiModuleConfig instance:
            val apiModuleConfig = instance<ApiModuleConfig>(tag = name)
            // The client comes from the OkHttpClient binding under the same tag. Retrofit's
            // build() throws IllegalStateException when no base URL was set, so this binding and
            // every service binding need a baseUrl.
            val retrofit = Retrofit.Builder()
                .client(instance(tag = name))
                .also { retrofitBuilder ->
                    // Only set the base `URL` if it exists.
                    apiModuleConfig.baseUrl?.let(retrofitBuilder::baseUrl)

                    // Set the String converter to [Retrofit]:
                    apiModuleConfig.parametersSerializer?.run(::SerializerStringConverterFactory)?.let(retrofitBuilder::addConverterFactory)

                    // Set all Converter types to [Retrofit]:
                    instance<List<Converter.Factory>>(tag = converterFactoriesTag).forEach(retrofitBuilder::addConverterFactory)
                }.build() // Builds the configured retrofit instance.
            // Return the built retrofit instance:
            return@Singleton retrofit
        }

        // Provide an HTTP client instance:
        this@Module.Bind(TT(OkHttpClientBindToken()), tag = name) with Singleton(this@Module.scope, this@Module.contextType, TT(OkHttpClientSingletonToken())) {
            // Resolve the ApiModuleConfig and pass it to the interceptors:
            val apiModuleConfig = instance<ApiModuleConfig>(tag = name)
            // Configure the OkHttpClient instance:
            val okHttpClient = OkHttpClient.Builder().apply {
                // Default timeouts:
                writeTimeout(/* timeout = */ 30L, /* unit = */ TimeUnit.MINUTES) // 30 minutes
                // The read timeout bounds each wait for data, not the whole call. The connect
                // timeout is left at OkHttp's default.
                readTimeout(/* timeout = */ 2L, /* unit = */ TimeUnit.MINUTES) // 2 minutes

                /* <Interceptors> */
                // Authorization error handling:
                apiModuleConfig.authorizationFailureHandler?.run(::AuthorizationRetryInterceptor)?.let(::addInterceptor)
                // Header-placeholder substitution:
                apiModuleConfig.headerPlaceholderReplacer?.run(HeaderPlaceholderInterceptor.Companion::atPrefix)?.let(::addInterceptor)
                // Debug capabilities:
                if (isDebugBuild) addInterceptor(ChuckerInterceptor(context = applicationContext))
                // HTTP request/response interception:
                apiModuleConfig.responseHandler?.run(::ResponseHandlerInterceptor)?.let(::addInterceptor)
                // OkHttp runs application interceptors in the order added. The authorization retry
                // is outermost and sees responses last. The custom interceptors run after header
                // substitution and the response handler.
                apiModuleConfig.interceptors.forEach(::addInterceptor)
                // HTTP logging:
                if (apiModuleConfig.useLogging)
                    // The logger is resolved only when logging is on. Logging is added late, so it
                    // sees requests after header substitution and responses before
                    // ErrorHandlingInterceptor parses them.
                    addInterceptor(HttpLoggingInterceptor(logger = loggerProvider(), logLevel = apiModuleConfig.logLevel, level = apiModuleConfig.level))
                // Response error parsing:
                addInterceptor(ErrorHandlingInterceptor(converters = instance<List<Converter.Factory>>(tag = converterFactoriesTag)))
                /* </Interceptors> */
            }.build() // Builds the configured client instance.
            // Return the configured instance:
            return@Singleton okHttpClient
        }

        // Provide Retrofit-service instances:
        services.forEach { service ->
            // Bind the current service class to its proper implementation:
            this@Module.Bind(TT(service)) with Singleton(this@Module.scope, this@Module.contextType, TT(AnySingletonToken())) {
                // Resolve the Retrofit-adapted service and return it as the service:
                instance<Retrofit>(tag = name).create(service.java)
            }
        }
    }
}
