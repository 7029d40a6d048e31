/*
 * Gson-annotated shape of a CRM event: its period, id, name, image and vacancy list, plus a nested
 * event and one vacancy. @SerializedName ties each property to its JSON key, which sometimes
 * differs from the Kotlin name.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.events.dto.EventResponse
import ru.melrero.domain.VacancyId

/**
 * The key imageFile maps to image, and vacancies is the only non-nullable property here.
 */
data class CrmEventBody(
    @SerializedName("eventPeriod")
    val eventPeriod: EventPeriod?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("vacancies")
    val vacancies: PersistentList<Vacancy>,
    @SerializedName("imageFile")
    val image: EventResponse.ImageBody?,
    @SerializedName("event")
    val event: Event?,
    @SerializedName("vacancy")
    val vacancy: Vacancy?
) {
    /**
     * Either date bound may be null on its own.
     */
    data class EventPeriod(
        @SerializedName("endDate")
        val endDate: ZonedDateTime?,
        @SerializedName("shortTitle")
        val shortTitle: String?,
        @SerializedName("startDate")
        val startDate: ZonedDateTime?
    )

    /**
     * Only the name is read from the nested event object.
     */
    data class Event(
        @SerializedName("name")
        val name: String?
    )

    /**
     * The keys id, online and started map to vacancyId, isOnline and isEventInProgress.
     * vacancyPeriod is typed Any, so this class leaves its JSON structure open.
     */
    data class Vacancy(
        @SerializedName("id")
        val vacancyId: VacancyId?,
        @SerializedName("acceptedCount")
        val acceptedCount: Int?,
        @SerializedName("acceptedPercent")
        val acceptedPercent: Int?,
        @SerializedName("vacancyPeriod")
        val vacancyPeriod: Any,
        @SerializedName("participant")
        val participant: Boolean?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("online")
        val isOnline: Boolean,
        @SerializedName("openCount")
        val openCount: Int,
        @SerializedName("requestSubmittedCount")
        val requestSubmittedCount: Int?,
        @SerializedName("recruitmentInProgress")
        val recruitmentInProgress: Boolean?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("volunteerCount")
        val volunteerCount: Int?,
        @SerializedName("started")
        val isEventInProgress: Boolean?
    )
}
