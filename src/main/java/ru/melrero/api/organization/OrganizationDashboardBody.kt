/*
 * Describes the organization dashboard response as Gson reads it: the organizer with its nested
 * statistics, a list of sections, an edit flag and a referral link. Every property is nullable, so
 * a key missing from the JSON leaves null, and readers must handle that at each level.
 */
package ru.melrero.api.organization

import android.net.Uri
import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentList

data class OrganizationDashboardBody(
    @SerializedName("organizer") val organizer: Organizer?,
    @SerializedName("sections") val sections: PersistentList<Sections>?,
    @SerializedName("canEdit") val canEdit: Boolean?,
    @SerializedName("referralLink") val referralLink: Uri?
) {

    /**
     * Organizer links to the sibling Statistic class through its statistic field, so the counters
     * sit two levels below the body.
     */
    data class Organizer(
        @SerializedName("iconUrl") val iconUrl: Uri?,
        @SerializedName("imageUrl") val imageUrl: Uri?,
        @SerializedName("name") val name: String?,
        @SerializedName("statistic") val statistic: Statistic?,
        @SerializedName("remoteId") val remoteId: Long?,
        @SerializedName("verified") val verified: Boolean?,
        @SerializedName("url") val url: Uri?
    )

    /**
     * Each section pairs a slug with a title and an optional counter; any of the three may be
     * absent.
     */
    data class Sections(
        @SerializedName("slug") val slug: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("counter") val counter: Int?
    )

    /**
     * A missing count arrives as null rather than 0, so "no data" and "zero" stay distinct.
     */
    data class Statistic(
        @SerializedName("projectsCount") val projectsCount: Int?,
        @SerializedName("volunteersCount") val volunteersCount: Int?,
        @SerializedName("organizerRatingCount") val organizerRatingCount: Int?,
        @SerializedName("assistantsCount") val assistantsCount: Int?,
        @SerializedName("vacanciesCount") val vacanciesCount: Int?,
        @SerializedName("acceptedVacancyRequestsCount") val acceptedVacancyRequestsCount: Int?,
        @SerializedName("volunteersWithHoursCount") val volunteersWithHoursCount: Int?,
        @SerializedName("eventsCount") val eventsCount: Int?,
        @SerializedName("organizerRating") val organizerRating: Float?
    )
}
