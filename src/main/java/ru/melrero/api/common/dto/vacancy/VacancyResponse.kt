/*
 * Gson-mapped view of a vacancy, grouping its type and period into nested JSON objects beside an
 * optional location and event.
 */
package ru.melrero.api.common.dto.vacancy

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.Category
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.Event

/**
 * Property address is serialized under the JSON key location, so the Kotlin and wire names differ
 * here.
 */
data class VacancyResponse(
    @SerializedName("id") val id: VacancyId,
    @SerializedName("type") val type: VacancyType,
    @SerializedName("categories") val categories: PersistentList<Category>,
    @SerializedName("vacancyPeriod") val vacancyPeriod: VacancyPeriod,
    @SerializedName("location") val address: Location?,
    @SerializedName("event") val event: Event?,
) {
    data class VacancyType(
        @SerializedName("title") val title: String
    )

    /**
     * Properties start and end appear in JSON as startDate and endDate.
     */
    data class VacancyPeriod(
        @SerializedName("shortTitle") val shortTitle: String,
        @SerializedName("startDate") val start: ZonedDateTime,
        @SerializedName("endDate") val end: ZonedDateTime,
    )
}
