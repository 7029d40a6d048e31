/*
 * Models a JSON response about an organizer, which Gson maps onto these nested data classes by the
 * names in each SerializedName annotation. The outer class only wraps the "organizer" object. The
 * same Statistic shape is read twice: once directly on the organizer and once inside
 * "mainRegionalNetwork".
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.achievements.trophy.Trophy

data class OrganizerMe(
  @SerializedName("organizer") val organizerBody: OrganizerBody?
) {

  /**
   * Several JSON keys differ from the property names, for example "iconFile" maps to icon and
   * "remoteId" maps to organizationId, so renaming a property leaves the parsing unchanged.
   */
  data class OrganizerBody(
    @SerializedName("id") val id: OrganizerId?,
    @SerializedName("name") val name: String?,
    @SerializedName("iconFile") val icon: FileBody?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("remoteId") val organizationId: OrganizationId?,
    @SerializedName("statistic") val statistic: Statistic?,
    @SerializedName("mainRegionalNetwork") val isRegionalNetwork: RegionalNetworkStatistic?,
    @SerializedName("verified") val verified: Boolean?,
    @SerializedName("trophies") val trophies: List<Trophy?>?,
    @SerializedName("type") val type: String?,
    @SerializedName("alreadyAssist") val alreadyAssist: Boolean
  ) {

    /**
     * Adds one nesting level, so regional figures are read through statistic.
     */
    data class RegionalNetworkStatistic(
      @SerializedName("statistic") val statistic: Statistic?
    )

    /**
     * Counts are Int and both rating figures are Float, and each is nullable.
     */
    data class Statistic(
      @SerializedName("projectsCount") val projectsCount: Int?,
      @SerializedName("volunteersCount") val volunteersCount: Int?,
      @SerializedName("organizerRatingCount") val organizerRatingCount: Int?,
      @SerializedName("assistantsCount") val assistantsCount: Int?,
      @SerializedName("vacanciesCount") val vacanciesCount: Int?,
      @SerializedName("acceptedVacancyRequestsCount") val acceptedVacancyRequestsCount: Int?,
      @SerializedName("rating") val rating: Float?,
      @SerializedName("organizerRating") val organizerRating: Float?,
      @SerializedName("volunteersWithHoursCount") val volunteersWithHoursCount: Int?,
      @SerializedName("eventsCount") val eventsCount: Int?,
      @SerializedName("hours") val hours: Int?
    )
  }
}
