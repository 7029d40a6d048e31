/*
 * Hands each HTTP exchange to OkHttp's logging interceptor and routes every line it prints to the
 * app's logger at one fixed level.
 */
package common.library.api.logging

import common.library.core.logging.LogLevel
import common.library.core.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor as OkHttpLoggingInterceptor

/**
 * Logs each HTTP exchange to [logger] at [logLevel], in the detail [level] gives.
 */
class HttpLoggingInterceptor(
    private val logger: Logger,
    private val logLevel: LogLevel,
    private val level: HttpLoggingLevel,
) : Interceptor {

    /**
     * The delegate is built once per instance, so its detail level is fixed from construction on.
     */
    private val delegate = OkHttpLoggingInterceptor { message -> logger.log(logLevel) { message } }.apply {
        // The this@ label is needed because inside apply a bare level would name the OkHttp
        // interceptor's own property.
        level = when (this@HttpLoggingInterceptor.level) {
            HttpLoggingLevel.None -> OkHttpLoggingInterceptor.Level.NONE
            HttpLoggingLevel.Basic -> OkHttpLoggingInterceptor.Level.BASIC
            HttpLoggingLevel.Headers -> OkHttpLoggingInterceptor.Level.HEADERS
            HttpLoggingLevel.Body -> OkHttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * The delegate proceeds with the chain itself and logs around the call.
     */
    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
