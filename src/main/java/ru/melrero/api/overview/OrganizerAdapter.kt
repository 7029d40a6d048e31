/*
 * Builds a domain Organizer from organizer JSON. Gson binds the element to OrganizerResponse
 * through the context, and a null result raises JsonParseException. The adapter then replaces
 * missing fields with defaults and derives the statistic, preferring regional network figures for
 * some counters.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import ru.melrero.api.common.dto.organizer.OrganizerResponse
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerStatistic
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.organizer.OrganizerType
import java.lang.reflect.Type

internal object OrganizerAdapter : JsonDeserializer<Organizer> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Organizer {
        val organizerResponse = context.deserialize<OrganizerResponse>(json, object : TypeToken<OrganizerResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${OrganizerResponse::class}'.")
        // Inside run, response fields resolve without qualification. Inside with(statistic), this
        // is the response's statistic, while isRegionalNetwork still refers to the response.
        return organizerResponse.run {
            // Missing strings become empty, counts become zero, organizationId becomes -1, and
            // rating takes rating, else organizerRating. In the statistic, volunteersCount,
            // eventsCount and hours come from the regional network statistic whenever it exists,
            // even when that field is null. For example, own volunteersCount 5 with regional 40
            // yields 40 there, while the top-level volunteersCount stays 5. Type is Volunteer only
            // for the exact string volunteer.
            Organizer(
                id = id,
                name = name ?: "",
                icon = icon?.path,
                fullName = fullName ?: "",
                rating = statistic?.let { it.rating ?: it.organizerRating },
                acceptedVacancyRequestsCount = statistic?.acceptedVacancyRequestsCount ?: 0,
                volunteersCount = statistic?.volunteersCount ?: 0,
                organizationId = organizationId ?: OrganizationId.restore(-1L),
                statistic = with(statistic) {
                    // Regional network statistic takes precedence for some counters
                    OrganizerStatistic(
                        projectsCount = this?.projectsCount,
                        volunteersCount = (isRegionalNetwork?.statistic ?: this)?.volunteersCount,
                        organizerRatingCount = this?.organizerRatingCount,
                        assistantsCount = this?.assistantsCount,
                        vacanciesCount = this?.vacanciesCount,
                        acceptedVacancyRequestsCount = this?.acceptedVacancyRequestsCount,
                        volunteersWithHoursCount = this?.volunteersWithHoursCount,
                        eventsCount = (isRegionalNetwork?.statistic ?: this)?.eventsCount,
                        rating = this?.let { it.rating ?: it.organizerRating },
                        hours = (isRegionalNetwork?.statistic ?: this)?.hours
                    )
                },
                isRegionalNetwork = isRegionalNetwork != null,
                trophies = trophies ?: emptyList(),
                isVerified = verified ?: false,
                ogrn = ogrn ?: "",
                alreadyAssist = alreadyAssist,
                type = if ((type ?: "") == "volunteer") OrganizerType.Volunteer else OrganizerType.Organization
            )
        }
    }
}
