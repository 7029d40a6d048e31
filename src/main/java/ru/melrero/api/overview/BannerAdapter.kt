/*
 * Reads banner JSON into BannerResponse through the Gson context and copies its fields into the
 * domain Banner. The creation time is moved into the system default time zone.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.time.ZoneId

import ru.melrero.api.common.dto.BannerResponse
import ru.melrero.domain.common.Banner

internal object BannerAdapter : JsonDeserializer<Banner> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Banner {
        val response = context.deserialize<BannerResponse>(
            json,
            object : TypeToken<BannerResponse>() {}.type,
        ) ?: throw JsonParseException("Required value is null of type '${BannerResponse::class}'.")

        // The object check runs after deserialization, so input that is not a JSON object is
        // rejected even when the delegate returned a value.
        if (json !is JsonObject) throw JsonParseException("Expected json object. Actual: `${json}.`")

        // createdAt keeps the same instant and only changes its zone. For example, 12:00Z becomes
        // 15:00+03:00 in a UTC+3 zone, and null stays null.
        return Banner(
            id = response.id,
            imageApp = response.imageApp,
            name = response.name,
            status = response.status,
            type = response.type,
            url = response.url,
            createdAt = response.createdAt
                ?.withZoneSameInstant(ZoneId.systemDefault())
        )
    }
}
