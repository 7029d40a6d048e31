/*
 * Turns a dashboard JSON payload into an OrganizationDashboard in two steps. First, Gson's context
 * maps the payload onto the OrganizationDashboardBody shape. Then that body is copied into
 * OrganizationDashboardData, with a default for every absent value, and handed to
 * OrganizationDashboard.restore. Only a null body as a whole throws; missing nested fields fall
 * back to defaults instead.
 */
package ru.melrero.api.organization

import android.net.Uri
import arrow.core.extensions.list.applicative.map
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.OrganizationDashboardData
import ru.melrero.domain.OrganizationId
import java.lang.reflect.Type

/**
 * A stateless singleton, so the same instance can be registered with any number of Gson builders.
 */
object OrganizationDashboardAdapter: JsonDeserializer<OrganizationDashboard> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrganizationDashboard {
        // The body type goes through the context, not this adapter, so the call does not recurse
        // back into OrganizationDashboard. A JSON null comes back as null and is rejected here.
        val body = context.deserialize<OrganizationDashboardBody>(
            /* json = */ json,
            /* typeOfT = */ object : TypeToken<OrganizationDashboardBody>() {}.type
        )
            ?: throw JsonParseException("Required value is null of type '${OrganizationDashboardBody::class}'.")

        // Absent organizer data becomes Uri.EMPTY, an empty name, zero counters and a rating of 0,
        // unverified, and an id restored from -1L. A payload with no organizer object still yields
        // a dashboard.
        return OrganizationDashboard.restore(
            data = OrganizationDashboardData(
                organizer = OrganizationDashboardData.Organizer(
                    iconUrl = body.organizer?.iconUrl ?: Uri.EMPTY,
                    imageUrl = body.organizer?.imageUrl ?: Uri.EMPTY,
                    name = body.organizer?.name ?: "",
                    statistic = OrganizationDashboardData.Statistic(
                        projectsCount = body.organizer?.statistic?.projectsCount ?: 0,
                        volunteersCount = body.organizer?.statistic?.volunteersCount ?: 0,
                        organizerRatingCount = body.organizer?.statistic?.organizerRatingCount ?: 0,
                        assistantsCount = body.organizer?.statistic?.assistantsCount ?: 0,
                        vacanciesCount = body.organizer?.statistic?.vacanciesCount ?: 0,
                        acceptedVacancyRequestsCount = body.organizer?.statistic?.acceptedVacancyRequestsCount ?: 0,
                        volunteersWithHoursCount = body.organizer?.statistic?.volunteersWithHoursCount ?: 0,
                        eventsCount = body.organizer?.statistic?.eventsCount ?: 0,
                        organizerRating = body.organizer?.statistic?.organizerRating ?: 0f
                    ),
                    remoteId = OrganizationId.restore(body.organizer?.remoteId ?: -1L),
                    verified = body.organizer?.verified ?: false,
                    url = body.organizer?.url ?: Uri.EMPTY
                ),
                sections = body.sections
                    ?.filter { it.slug == "requests" }
                    ?.map {
                        // Only sections whose slug is "requests" pass the filter. For example,
                        // slugs "requests" and "events" produce one entry. A missing sections
                        // array gives an empty list, and a missing counter becomes 0.
                        OrganizationDashboardData.Sections(
                            slug = it.slug ?: "",
                            title = it.title ?: "",
                            counter = it.counter ?: 0
                        )
                    }?.toPersistentList() ?: persistentListOf(),
                canEdit = body.canEdit ?: false,
                referralLink = body.referralLink ?: Uri.EMPTY
            )
        )
    }
}
