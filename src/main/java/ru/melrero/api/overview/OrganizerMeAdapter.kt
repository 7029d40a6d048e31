/*
 * Deserializes JSON into a domain Organizer. Gson's context first decodes the element into an
 * OrganizerMe wrapper, and its optional organizerBody is then flattened into the Organizer. Any
 * absent value gets a default: -1 ids, empty strings, zero counts or false flags. Volunteer, event
 * and hour statistics come from the regional network's statistic when it is present, and otherwise
 * from the body's own statistic.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerStatistic
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.organizer.OrganizerType

internal object OrganizerMeAdapter : JsonDeserializer<Organizer> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Organizer {
        // The anonymous TypeToken passes the full OrganizerMe type to the context, and a null
        // result, such as for a JSON null, is rejected with JsonParseException.
        val me = context.deserialize<OrganizerMe>(json, object : TypeToken<OrganizerMe>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${OrganizerMe::class}'.")
        // A null body is not an error, because every field below falls back to its default.
        val body = me.organizerBody
        // Rating takes rating first, then organizerRating, then 0.0f; for example, a null rating
        // with organizerRating 4.5 gives 4.5.
        return Organizer(
            body?.id ?: OrganizerId.restore(-1L),
            name = body?.name ?: "",
            icon = body?.icon?.path,
            fullName = body?.fullName ?: "",
            rating = body?.statistic?.rating ?: body?.statistic?.organizerRating ?: 0.0f,
            acceptedVacancyRequestsCount = body?.statistic?.acceptedVacancyRequestsCount ?: 0,
            volunteersCount = body?.statistic?.volunteersCount ?: 0,
            organizationId = body?.organizationId ?: OrganizationId.restore(-1L),
            statistic = OrganizerStatistic(
                body?.statistic?.projectsCount,
                (body?.isRegionalNetwork?.statistic ?: body?.statistic)?.volunteersCount,
                body?.statistic?.organizerRatingCount,
                body?.statistic?.assistantsCount,
                body?.statistic?.vacanciesCount,
                body?.statistic?.acceptedVacancyRequestsCount,
                body?.statistic?.volunteersWithHoursCount,
                (body?.isRegionalNetwork?.statistic ?: body?.statistic)?.eventsCount,
                body?.statistic?.rating ?: body?.statistic?.organizerRating,
                (body?.isRegionalNetwork?.statistic ?: body?.statistic)?.hours
            ),
            isRegionalNetwork = body?.isRegionalNetwork != null,
            trophies = body?.trophies?.filterNotNull() ?: emptyList(),
            isVerified = body?.verified == true,
            ogrn = "",
            alreadyAssist = body?.alreadyAssist == true,
            type = if ((body?.type ?: "") == "volunteer") {
                // Only the exact string "volunteer" selects Volunteer, so any other value or a
                // missing type yields Organization.
                OrganizerType.Volunteer
            } else {
                OrganizerType.Organization
            }
        )
    }
}
