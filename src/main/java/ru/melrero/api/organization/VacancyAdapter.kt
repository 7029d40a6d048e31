/*
 * Converts between the domain Vacancy and its VacancyResponse wire form in both directions, so one
 * registered adapter handles both reading and writing. Serializing spreads the flat domain fields
 * into the nested type and period objects. Deserializing gathers them back field for field, so a
 * written value reads back with the same fields.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.api.common.dto.vacancy.VacancyResponse
import ru.melrero.domain.common.vacancy.Vacancy

object VacancyAdapter : JsonAdapter<Vacancy> {

    override fun serialize(
        src: Vacancy,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val vacancyType = VacancyResponse.VacancyType(title = src.title)
        // The range's endInclusive becomes end, and deserialize rebuilds start..end, so both
        // bounds survive a round trip; a period A..B is written as start A and end B.
        val vacancyPeriod = VacancyResponse.VacancyPeriod(
            shortTitle = src.periodTitle,
            start = src.period.start,
            end = src.period.endInclusive
        )
        val body = VacancyResponse(
            id = src.id,
            type = vacancyType,
            categories = src.categories,
            vacancyPeriod = vacancyPeriod,
            address = src.address,
            event = src.event
        )
        // Serializing the DTO rather than the Vacancy keeps Gson from routing back into this
        // adapter.
        return context.serialize(body)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Vacancy {
        val body = context.deserialize<VacancyResponse>(json, object : TypeToken<VacancyResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${VacancyResponse::class}'.")
        return Vacancy(
            id = body.id,
            title = body.type.title,
            categories = body.categories,
            period = body.vacancyPeriod.start..body.vacancyPeriod.end,
            periodTitle = body.vacancyPeriod.shortTitle,
            address = body.address,
            event = body.event
        )
    }
}
