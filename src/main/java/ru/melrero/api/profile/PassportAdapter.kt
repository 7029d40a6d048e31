/*
 * Maps a Passport to and from JSON through PassportBody. On read, the context fills a body, the
 * loosely typed expiration date is normalized to a ZonedDateTime or null, and missing text fields
 * become empty strings before Passport.restore runs. On write, the body is serialized by the
 * context and the resulting object is then pruned of chosen keys. Each pruning step sits in its
 * own try block, so a failure in one step does not stop the others.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import ru.melrero.domain.Passport

internal object PassportAdapter : JsonAdapter<Passport> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Passport {
        val body = context.deserialize<PassportBody>(json, object : TypeToken<PassportBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${PassportBody::class}'.")
        // The field is typed Any, so the value may arrive as a ready ZonedDateTime or as a raw
        // string; any other shape becomes null.
        val expirationDate = body.expirationDate?.let {
            when (it) {
                is ZonedDateTime -> it
                is String -> try {
                    // First attempt: a full ISO timestamp that carries its own offset or zone.
                    ZonedDateTime.parse(it)
                } catch (e: DateTimeParseException) {
                    try {
                        // Fallback for a bare ISO date with no time, which is taken as midnight
                        // UTC.
                        val localDate: LocalDate = LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
                        localDate.atStartOfDay(ZoneOffset.UTC)
                    } catch (e: DateTimeParseException) {
                        // A string that neither format accepts yields null instead of failing the
                        // whole passport.
                        null
                    }
                }
                else -> null
            }
        }
        // Missing text fields become empty strings, while issueDate and address are passed through
        // and may be null.
        return Passport.restore(
            series = body.series.orEmpty(),
            number = body.number.orEmpty(),
            organization = body.issueSubdivision.orEmpty(),
            organizationCode = body.issueSubdivisionCode.orEmpty(),
            date = body.issueDate,
            address = body.address,
            birthPlace = body.birthplace.orEmpty(),
            expirationDate = expirationDate,
            actualAddress = body.actualAddress.orEmpty()
        )
    }

    override fun serialize(src: Passport, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val body = PassportBody(
            series = src.series,
            number = src.number,
            issueDate = src.date,
            issueSubdivision = src.organization,
            issueSubdivisionCode = src.organizationCode,
            address = src.address,
            actualAddress = src.actualAddress,
            expirationDate = src.expirationDate,
            birthplace = src.birthPlace
        )
        // The pruning below edits this object in place, and this same object is the one returned.
        val json = context.serialize(body).asJsonObject
        // Null and empty values are dropped from the output; missing keys are ignored.
        try {
            // If "address" is present but is not an object, getAsJsonObject throws, and the catch
            // skips this step.
            val addressJson: JsonObject? = json.getAsJsonObject("address")
            if (addressJson != null) {
                // Only the nested shortName is removed when it is JSON null; other null fields
                // inside the address stay.
                if (addressJson["shortName"].isJsonNull) {
                    addressJson.remove("shortName")
                }
            }
        } catch (e: Exception) {
        }
        try {
            if (json["expirationDate"].isJsonNull) {
                json.remove("expirationDate")
            }
        } catch (e: Exception) {
        }
        try {
            if (json["actualAddress"].isJsonNull) {
                json.remove("actualAddress")
            } else if (json["actualAddress"].isJsonPrimitive && json["actualAddress"].asString.isNullOrEmpty()) {
                json.remove("actualAddress")
            }
        } catch (e: Exception) {
        }
        try {
            if (json["socialMedia"].isJsonNull) {
                json.remove("socialMedia")
            }
        } catch (e: Exception) {
        }
        return json
    }

}
