/*
 * Passes the value of one response header to a callback after each call returns. Responses without
 * that header are skipped.
 */
package common.library.api

import okhttp3.Interceptor
import okhttp3.Response

class HeaderWatcherInterceptor(private val header: String, private val watcher: (String) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        response.header(header)?.let(watcher)

        return response
    }


}
