/*
 * Turns one volunteer JSON element into the domain Volunteer in two steps: Gson first maps it onto
 * the loosely typed VolunteerBody through the context, using VolunteerBodyTypeToken for the type,
 * then the adapter fills missing id, name, gender and statistic values with fallbacks.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import common.library.core.PersonName
import java.lang.reflect.Type
import java.util.Locale
import ru.melrero.domain.search.volunteer.Volunteer

internal object VolunteerAdapter : JsonDeserializer<Volunteer> {

    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): Volunteer {
        // If Gson produces no body, such as for a JSON null, parsing fails with JsonParseException
        // instead of returning a default volunteer.
        val volunteerBody = context.deserialize<VolunteerBody>(json, VolunteerBodyTypeToken().type)
                ?: throw JsonParseException("Required value is null of type '${VolunteerBody::class}'.")
        // A missing id becomes -1; gender is lowercased with the default locale, so "М" and "м"
        // both give Male, "ж" gives Female, and null or any other text gives Undefined.
        return Volunteer(
                id = volunteerBody.id ?: -1L,
                fio = volunteerBody.fio ?: PersonName.empty(),
                gender = when (volunteerBody.gender?.lowercase(Locale.getDefault())) {
                    "м" -> Volunteer.Gender.Male
                    "ж" -> Volunteer.Gender.Female
                    else -> Volunteer.Gender.Undefined
                },
                avatar = volunteerBody.avatar,
                // Gson may leave the statistic block null despite the declared type
                statistic = Volunteer.Statistic(
                        eventsCount = volunteerBody.statistic?.eventsCount ?: 0,
                        volunteerRating = volunteerBody.statistic?.volunteerRating ?: 0f,
                        organizerRating = volunteerBody.statistic?.organizerRating ?: 0f
                )
        )
    }
}
