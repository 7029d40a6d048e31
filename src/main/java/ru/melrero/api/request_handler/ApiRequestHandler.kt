/*
 * Runs a Retrofit call on the IO dispatcher and turns its outcome into a ResultWrapper, so callers
 * get Success or Error and never a raw Response or a thrown exception. tryResponse chooses the
 * Error variant from the status code and the parsed error body. parseErrorBodyOrNull turns the raw
 * error body into the first model class that deserializes from it. The SerializationProvider
 * passed to the constructor supplies the deserializer for that parsing.
 */
package ru.melrero.api.request_handler

import common.library.core.HttpStatusCode
import common.library.core.string.nullIfBlank
import common.library.serialization.core.Deserializer
import common.library.serialization.core.SerializationProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import ru.melrero.domain.error.HintError
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper

class ApiRequestHandler(
    private val serializationProvider: SerializationProvider
) {

    /**
     * The call is passed as a lambda so that it runs inside both withContext and the try. Any
     * exception it throws, such as a network failure, becomes a Custom error that carries the
     * exception's localized message.
     */
    suspend fun <T> tryResponse(response: suspend () -> Response<T>): ResultWrapper<T> =
        try {
            withContext(Dispatchers.IO) {
                val httpResponse = response()
                if (httpResponse.isSuccessful) {
                    val body = httpResponse.body()
                    // A successful response with a null body becomes NoBody rather than a Success
                    // holding null, so Success always wraps a non-null value.
                    if (body != null) {
                        ResultWrapper.Success(body)
                    } else {
                        ResultWrapper.Error(HttpException.NoBody)
                    }
                } else {
                    // The error body is parsed before the status check, so it is read even when
                    // the custom410 branch ends up deciding the result.
                    val errorBody = parseErrorBodyOrNull(serializationProvider.deserializer, httpResponse)
                    when {
                        // This branch is checked first, so a code that HttpStatusCode.of maps to
                        // custom410 yields AccountDisabled even when the error body parsed.
                        HttpStatusCode.of(httpResponse.code()) == HttpStatusCode.custom410 -> {
                            ResultWrapper.Error(HttpException.AccountDisabled)
                        }
                        errorBody != null -> {
                            if (errorBody is HintError) {
                                // The message is chosen in this order: the body's own message,
                                // then the first violation's message, then the default. For
                                // example, if the body message is null and the first violation's
                                // message is "  ", nullIfBlank returns null and the default is
                                // used.
                                errorBody.violations.firstOrNull()?.let {
                                    val defaultMessage = "Произошла неизвестная ошибка, попробуйте позже"
                                    ResultWrapper.Error(
                                        HttpException.WithBody(
                                            errorBody = errorBody,
                                            developer = httpResponse.message(),
                                            message = errorBody.message ?: it.message.nullIfBlank()
                                                ?: defaultMessage
                                        )
                                    )
                                } ?: run {
                                    val defaultMessage = "Произошла неизвестная ошибка, попробуйте позже"
                                    ResultWrapper.Error(
                                        HttpException.WithBody(
                                            errorBody = errorBody,
                                            developer = httpResponse.message(),
                                            message = errorBody.message ?: defaultMessage
                                        )
                                    )
                                }
                            } else {
                                // Any other parsed type is wrapped on its own, without the
                                // developer or message fields.
                                ResultWrapper.Error(HttpException.WithBody(errorBody))
                            }
                        }
                        else -> {
                            // This is reached when the response failed and its error body was
                            // missing, empty or matched no model class.
                            ResultWrapper.Error(HttpException.Custom("Произошла ошибка", message = "Произошла ошибка"))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ResultWrapper.Error(HttpException.Custom(e.localizedMessage ?: "Произошла ошибка", "Произошла ошибка"))
        }

    private fun <T> parseErrorBodyOrNull(
        deserializer: Deserializer,
        response: Response<T>
    ): Any? = try {
        // A failure while reading the body is treated the same as having no body.
        response.errorBody()?.string()
    } catch (_: Exception) {
        null
    }?.takeIf { it.isNotEmpty() }?.let { string ->
        sequenceOf(
            HintError::class.java,
        ).map { kClass ->
            try {
                // The sequence is lazy, so it stops at the first class that deserializes. A failed
                // parse gives null, so a body that fits no class makes the whole function return
                // null.
                deserializer.deserialize(kClass, string)
            } catch (e: Exception) {
                null
            }
        }.firstOrNull { it != null }
    }

}
