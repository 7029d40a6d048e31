package common.library.api.di

import arrow.core.Option
import common.library.api.PlaceholderReplace
import common.library.api.errors.AuthorizationFailureHandler
import common.library.api.logging.HttpLoggingLevel
import common.library.core.HttpStatusCode
import common.library.core.logging.LogLevel
import common.library.serialization.core.SerializationProvider
import common.library.serialization.core.Serializer
import okhttp3.HttpUrl
import okhttp3.ResponseBody

/**
 * Shared dependency container for HTTP API that support builder pattern mechanism
 *
 * @see [ApiModuleConfig]
 */
interface ApiModuleBuilder {

    /** Generate the specialized module based on the given configuration */
    fun build(): ApiModuleConfig

    /** The base URL of the target API module */
    interface BaseUrl : Modifiers {

        /** Define the base URL during the build process
         *  @param creator A callback with a mutable instance to set the URL
         */
        fun baseUrl(creator: HttpUrl.Builder.() -> Unit): Modifiers

        /** Define the base URL with an [HttpUrl] value */
        infix fun baseUrl(baseUrl: HttpUrl): Modifiers
    }

    /** The entry level of the API module builder */
    interface Start : BaseUrl

    /** Configure the logging of the API requests */
    interface Logging : ParametersSerialization {
        /**
         * Returning ParametersSerialization closes the base URL and modifier steps, so headers and
         * handlers must be added before logging. Because Logging extends ParametersSerialization,
         * this call can be skipped.
         */
        fun useLogging(logLevel: LogLevel = LogLevel.Debug, level: HttpLoggingLevel = HttpLoggingLevel.Basic): ParametersSerialization
    }

    /** Modifiers applied to the requests of the API */
    interface Modifiers : Logging {

        /**
         * Add a header to all API request in the module
         *
         * @param header The header name
         * @param value  A callback that provides the targeted header value
         */
        fun addHeader(header: String, value: () -> Option<String>): Modifiers

        /**
         * Watch a default header change
         *
         * @param header  The header name
         * @param watcher A callback that is triggered when the value changes.
         */
        fun addHeaderWatcher(header: String, watcher: (String) -> Unit): Modifiers

        /**
         * Support placeholder alteration on the headers defines in [addHeader].
         *
         * @param replacer A callback that is triggered to provide a [PlaceholderReplace] component
         */
        infix fun supportHeaderPlaceholders(replacer: (String) -> PlaceholderReplace?): Modifiers

        /**
         * Attach a [AuthorizationFailureHandler] handler to ALL the targeted API request executed
         * with the [ApiModuleConfig] instance that this builder will create.
         */
        infix fun useAuthorizationFailureHandler(handler: AuthorizationFailureHandler): Modifiers

        /**
         * Attach a common response handler to ALL the targeted API request executed with [ApiModuleConfig]
         * instance that this builder will create.
         */
        fun useResponseHandler(handler: (status: HttpStatusCode, body: ResponseBody?) -> Unit): Modifiers
    }

    /** Enable the support for serialization of parameters in request URLs */
    interface ParametersSerialization : BodySerialization {
        /**
         * Returning BodySerialization means logging cannot be enabled after this call. Because the
         * earlier steps inherit this interface, it is optional.
         */
        infix fun parametersSerializer(serializer: Serializer): BodySerialization
    }

    /** Enable the support for serialization of object in request body */
    interface BodySerialization : ApiModuleBuilder {
        /**
         * The last configuration step. Only build remains after it, and it can be skipped like the
         * others.
         */
        infix fun bodySerializer(serializer: SerializationProvider): ApiModuleBuilder
    }
}
