package common.library.api.errors

import common.library.api.HttpUserVisibleException
import common.library.api.response.HintErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation

/**
 * Turns failed responses into the api's errors: 410 into [AccountDisabledException], 523 into
 * [VacancyRequestDeniedByDateException], and an error whose body carries a hint into an
 * [HttpUserVisibleException] with it. Other responses (401 among them, which
 * AuthorizationRetryInterceptor handles, and a form's violations to a call that returns the Response
 * and puts them on their fields) pass on as they are.
 */
class ErrorHandlingInterceptor(
    private val converters: List<Converter.Factory>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful || response.code == 401) return response

        when (response.code) {
            410 -> {
                response.close()
                throw AccountDisabledException
            }
            523 -> {
                response.close()
                throw VacancyRequestDeniedByDateException
            }
        }

        val hint = try {
            hintOf(response.peekBody(Long.MAX_VALUE), chain.request().returnsResponse())
        } catch (e: Exception) {
            null
        }
        if (hint == null) return response

        val exception = HttpException(retrofit2.Response.error<Any>(response.peekBody(Long.MAX_VALUE), response))
        response.close()
        throw HttpUserVisibleException(hint, exception)
    }

    /** Whether the Retrofit method of this request returns Response (a suspend one names it in its continuation). */
    private fun Request.returnsResponse(): Boolean {
        val method = tag(Invocation::class.java)?.method() ?: return false
        val continuation = method.genericParameterTypes.lastOrNull() as? ParameterizedType
        val type = if (continuation?.rawType == Continuation::class.java) {
            (continuation.actualTypeArguments.single() as? WildcardType)?.lowerBounds?.singleOrNull()
        } else method.genericReturnType
        return (type as? ParameterizedType)?.rawType == retrofit2.Response::class.java
    }

    /**
     * The hint, or else the title, of an error body, when a converter reads it; none for a form's violations
     * that a call returning the Response reads itself.
     */
    private fun hintOf(body: ResponseBody, returnsResponse: Boolean): String? {
        val converter = converters.firstNotNullOfOrNull {
            it.responseBodyConverter(HintErrorResponse::class.java, emptyArray(), null)
        } ?: return null
        val error = converter.convert(body) as? HintErrorResponse ?: return null
        if (returnsResponse && !error.violations.isNullOrEmpty()) return null
        return error.message ?: error.violations?.firstNotNullOfOrNull { it.message } ?: error.title
    }
}
