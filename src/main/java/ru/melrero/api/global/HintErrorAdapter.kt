/*
 * Builds a domain HintError from a JSON error body. Gson first reads the body as a
 * HintErrorResponse, then the title is kept, or the message when the title is null. Each
 * violation's property path is mapped to a known form field.
 */
package ru.melrero.api.global

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import common.library.api.response.HintErrorResponse

import java.lang.reflect.Type

import ru.melrero.domain.error.Field
import ru.melrero.domain.error.HintError

object HintErrorAdapter : JsonDeserializer<HintError> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HintError {
        // A JSON null decodes to null here and is turned into a parse error rather than an empty
        // HintError.
        val hintErrorResponse = context.deserialize<HintErrorResponse?>(json, object : TypeToken<HintErrorResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${HintErrorResponse::class}'.")
        return HintError(
            hintErrorResponse.title ?: hintErrorResponse.message,
            hintErrorResponse.violations?.map {
                // Paths other than the four listed become Field.Unknown. A missing message becomes
                // an empty string, and a missing violations list becomes an empty list.
                HintError.Violation(
                    when (it.propertyPath) {
                        "email" -> Field.Email
                        "password" -> Field.Password
                        "volunteer.fio.firstName" -> Field.Name
                        "volunteer.fio.lastName" -> Field.Surname
                        else -> Field.Unknown
                    },
                    it.message ?: ""
                )
            } ?: emptyList(),
        )
    }
}
