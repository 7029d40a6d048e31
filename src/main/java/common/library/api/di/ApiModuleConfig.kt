/*
 * Holds the settings for an HTTP API module as an immutable value that also acts as a staged
 * builder. Each configuration method returns a copy with the relevant fields replaced. Which of
 * these methods a caller can reach depends on which ApiModuleBuilder stage interface it currently
 * holds. Configuration starts from the shared instance in the companion and ends with build.
 */
package common.library.api.di

import arrow.core.Option

import common.library.api.AddHeaderInterceptor
import common.library.api.HeaderWatcherInterceptor
import common.library.api.PlaceholderReplace
import common.library.api.errors.AuthorizationFailureHandler
import common.library.api.logging.HttpLoggingLevel
import common.library.core.HttpStatusCode
import common.library.core.logging.LogLevel
import common.library.serialization.core.SerializationProvider
import common.library.serialization.core.Serializer

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.ResponseBody

import kotlin.reflect.KClass

/**
 * The constructor is private, so instances only come from start and from copy calls in the methods
 * below.
 */
data class ApiModuleConfig private constructor(
    val headerPlaceholderReplacer: ((String) -> PlaceholderReplace?)? = null,
    val responseHandler: ((HttpStatusCode, ResponseBody?) -> Unit)? = null,
    val useLogging: Boolean = false,
    val logLevel: LogLevel = LogLevel.Debug,
    val level: HttpLoggingLevel = HttpLoggingLevel.Basic,
    val authorizationFailureHandler: AuthorizationFailureHandler? = null,
    val interceptors: PersistentList<Interceptor> = persistentListOf(),
    val baseUrl: HttpUrl? = null,
    var parametersSerializer: Serializer? = null,
    var bodySerializer: SerializationProvider? = null,
    var services: PersistentList<KClass<*>> = persistentListOf(),
) :
    ApiModuleBuilder.Start,
    ApiModuleBuilder.BaseUrl,
    ApiModuleBuilder.Logging,
    ApiModuleBuilder.Modifiers,
    ApiModuleBuilder.ParametersSerialization,
    ApiModuleBuilder.BodySerialization,
    ApiModuleBuilder {

    companion object {
        /**
         * Every method returns a copy rather than changing this instance, so several modules can
         * start from this one value without these calls leaking settings between them.
         */
        val start: ApiModuleBuilder.Start = ApiModuleConfig()
    }

    /**
     * Runs the caller's lambda against a new OkHttp builder. HttpUrl.Builder.build throws
     * IllegalStateException if the lambda leaves the scheme or host unset.
     */
    override fun baseUrl(creator: HttpUrl.Builder.() -> Unit): ApiModuleConfig {
        val builder = HttpUrl.Builder()
        builder.creator()
        return copy(baseUrl = builder.build())
    }

    override fun baseUrl(baseUrl: HttpUrl): ApiModuleConfig {
        return copy(baseUrl = baseUrl)
    }

    /**
     * Logging cannot be switched off again through this method. Calling it twice keeps the levels
     * from the second call.
     */
    override fun useLogging(logLevel: LogLevel, level: HttpLoggingLevel): ApiModuleConfig {
        return copy(
            useLogging = true,
            logLevel = logLevel,
            level = level,
        )
    }

    override fun supportHeaderPlaceholders(
        replacer: (originalPlaceholder: String) -> PlaceholderReplace?,
    ): ApiModuleConfig {
        return copy(headerPlaceholderReplacer = replacer)
    }

    override fun useResponseHandler(handler: (statusCode: HttpStatusCode, responseBody: ResponseBody?) -> Unit): ApiModuleConfig {
        return copy(responseHandler = handler)
    }

    override fun useAuthorizationFailureHandler(handler: AuthorizationFailureHandler): ApiModuleConfig {
        return copy(authorizationFailureHandler = handler)
    }

    /**
     * Appends the interceptor after any added earlier, so interceptors keep their call order.
     * Adding the same header twice gives two interceptors.
     */
    override fun addHeaderWatcher(
        header: String,
        watcher: (newValue: String) -> Unit,
    ): ApiModuleBuilder.Modifiers {
        return copy(
            interceptors = interceptors.add(
                HeaderWatcherInterceptor(header, watcher),
            ),
        )
    }

    /**
     * The value lambda is stored, not invoked here. The interceptor calls it, and the Option lets
     * it supply no value.
     */
    override fun addHeader(
        header: String,
        value: () -> Option<String>,
    ): ApiModuleBuilder.Modifiers {
        return copy(
            interceptors = interceptors.add(AddHeaderInterceptor(header, value)),
        )
    }

    override fun parametersSerializer(serializer: Serializer): ApiModuleConfig {
        return copy(
            parametersSerializer = serializer,
        )
    }

    override fun bodySerializer(serializer: SerializationProvider): ApiModuleConfig {
        return copy(
            bodySerializer = serializer,
        )
    }

    /**
     * Returns the accumulated value without checking it, so baseUrl and both serializers may still
     * be null.
     */
    override fun build(): ApiModuleConfig {
        return this
    }
}
