/*
 * Sealed error hierarchy carried by ResultWrapper.Error, each case holding a developer message and
 * a user message.
 */
package ru.melrero.domain.resultWrapper

sealed class HttpException(
    val developerMessage: String,
    val userMessage: String,
) {

    object AccountDisabled : HttpException("", "")

    /**
     * A null developer or message becomes an empty string in the base fields.
     */
    data class WithBody(
        val errorBody: Any,
        val developer: String? = null,
        val message: String? = null
    ) : HttpException(developer ?: "", message ?: "")

    object NoBody : HttpException(
        "Произошла ошибка",
        "Произошла ошибка",
    )

    data class Custom(
        val developer: String,
        val message: String,
    ) : HttpException(developer, message)
}
