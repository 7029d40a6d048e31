/*
 * An OkHttp interceptor that sets one header on each outgoing request when the supplier returns
 * Some, replacing any existing values for that name. On None, the original request is forwarded
 * unchanged.
 */
package common.library.api

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import okhttp3.Interceptor
import okhttp3.Response

class AddHeaderInterceptor(
    val header: String,
    val value: () -> Option<String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The supplier is called for every request, so each request gets the value current at send
        // time.
        val newHeaders = when (val value = value()) {
            is None -> null
            is Some -> request.headers.newBuilder().apply { set(header, value.t) }
        }

        val newRequest = newHeaders
            ?.let { request.newBuilder().headers( it.build()) }
            ?.build()
            ?: request

        return chain.proceed(newRequest)
    }
}
