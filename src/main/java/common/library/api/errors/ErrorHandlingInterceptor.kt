package common.library.api.errors

import common.library.api.HttpUserVisibleException
import common.library.api.response.HintErrorResponse
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException

/**
 * Turns failed responses into the api's errors: 410 into [AccountDisabledException], 523 into
 * [VacancyRequestDeniedByDateException], and an error whose body carries a hint into an
 * [HttpUserVisibleException] with it. Other responses (a form's violations among them, which the
 * caller puts on the fields they name, and 401, which
 * AuthorizationRetryInterceptor handles) pass on as they are.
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
            hintOf(response.peekBody(Long.MAX_VALUE))
        } catch (e: Exception) {
            null
        }
        if (hint == null) return response

        val exception = HttpException(retrofit2.Response.error<Any>(response.peekBody(Long.MAX_VALUE), response))
        response.close()
        throw HttpUserVisibleException(hint, exception)
    }

    /** The hint, or else the title, of an error body without violations, when a converter reads it. */
    private fun hintOf(body: ResponseBody): String? {
        val converter = converters.firstNotNullOfOrNull {
            it.responseBodyConverter(HintErrorResponse::class.java, emptyArray(), null)
        } ?: return null
        val error = converter.convert(body) as? HintErrorResponse ?: return null
        if (!error.violations.isNullOrEmpty()) return null
        return error.message ?: error.title
    }
}
