package common.library.api.errors

import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection

/**
 * On HTTP 401 drops the access token and sends the request once more (the inner interceptors add
 * the fresh token); when that is refused too, removes the account and fails with
 * [UnauthorizedException].
 */
class AuthorizationRetryInterceptor(
    private val handler: AuthorizationFailureHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) return response

        response.close()
        handler.invalidateAccessToken()
        val retried = chain.proceed(chain.request())
        if (retried.code != HttpURLConnection.HTTP_UNAUTHORIZED) return retried

        retried.close()
        handler.removeAccount()
        throw UnauthorizedException
    }
}
