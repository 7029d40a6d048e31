/*
 * Converts Education records to and from JSON. Writing builds a plain map of four keys and lets
 * Gson serialize it; reading parses an EducationBody and passes its values to Education.restore.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.Education

internal object EducationAdapter : JsonAdapter<Education> {

    override fun serialize(
        src: Education,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val json = mutableMapOf<String, Any>()
        // Missing institution and speciality are written as empty strings, while missing years are
        // stored as JsonNull in the map instead of being left out.
        json["institutionName"] = src.institution.orEmpty()
        json["speciality"] = src.speciality.orEmpty()
        json["fromYear"] = src.fromYear ?: JsonNull.INSTANCE
        json["toYear"] = src.toYear ?: JsonNull.INSTANCE
        return context.serialize(json)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Education {
        val body: EducationBody = context.deserialize<EducationBody>(
            json,
            object : TypeToken<EducationBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${EducationBody::class}'.")
        return Education.restore(
            level = body.level?.title,
            institution = body.institutionName,
            speciality = body.speciality,
            fromYear = body.fromYear,
            toYear = body.toYear
        )
    }
}
