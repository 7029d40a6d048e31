/*
 * Reports each response's status code and body to a handler, then returns the same response.
 */
package common.library.api

import common.library.core.HttpStatusCode

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseHandlerInterceptor(
    private val handler: (HttpStatusCode, ResponseBody?) -> Unit
) : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { response ->
            handler(HttpStatusCode.of(response.code), response.body)
        }
}
