/*
 * Holds an organizer read from JSON by Gson: each property is bound to a JSON key through
 * @SerializedName, and two nested classes carry the counts and ratings. Some property names differ
 * from their keys: icon reads "iconFile", organizationId reads "remoteId", and isRegionalNetwork
 * reads "mainRegionalNetwork".
 */
package ru.melrero.api.common.dto.organizer

import com.google.gson.annotations.SerializedName
import ru.melrero.api.overview.FileBody
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.achievements.trophy.Trophy

/**
 * Every field except id and alreadyAssist is nullable, so callers must handle absent values. Gson
 * fills properties by reflection, not through Kotlin's null checks.
 */
data class OrganizerResponse(
    @SerializedName("id")
    val id: OrganizerId,

    @SerializedName("ogrn")
    val ogrn: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("iconFile")
    val icon: FileBody?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("remoteId")
    val organizationId: OrganizationId?,

    @SerializedName("statistic")
    val statistic: Statistic?,

    @SerializedName("mainRegionalNetwork")
    val isRegionalNetwork: RegionalNetworkStatistic?,

    @SerializedName("verified")
    val verified: Boolean?,

    @SerializedName("trophies")
    val trophies: List<Trophy>?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("alreadyAssist")
    val alreadyAssist: Boolean,
) {
    /**
     * Counts and ratings for an organizer. The same shape is reused for the regional network
     * figures.
     */
    data class Statistic(
        @SerializedName("projectsCount")
        val projectsCount: Int?,

        @SerializedName("volunteersCount")
        val volunteersCount: Int?,

        @SerializedName("organizerRatingCount")
        val organizerRatingCount: Int?,

        @SerializedName("assistantsCount")
        val assistantsCount: Int?,

        @SerializedName("vacanciesCount")
        val vacanciesCount: Int?,

        @SerializedName("acceptedVacancyRequestsCount")
        val acceptedVacancyRequestsCount: Int?,

        @SerializedName("rating")
        val rating: Float?,

        @SerializedName("organizerRating")
        val organizerRating: Float?,

        @SerializedName("volunteersWithHoursCount")
        val volunteersWithHoursCount: Int?,

        @SerializedName("eventsCount")
        val eventsCount: Int?,

        @SerializedName("hours")
        val hours: Int?,
    )

    /**
     * Wraps a second Statistic under its own "statistic" key, so the regional figures stay
     * separate from the organizer's own.
     */
    data class RegionalNetworkStatistic(
        @SerializedName("statistic")
        val statistic: Statistic?,
    )
}
