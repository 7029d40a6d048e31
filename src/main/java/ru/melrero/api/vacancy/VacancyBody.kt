/*
 * Describes one vacancy as its JSON payload arrives, for Gson to fill field by field through the
 * SerializedName keys; the nested types hold the vacancy type, the two periods and the request
 * fields, and nothing here computes or checks values.
 */
package ru.melrero.api.vacancy

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Category
import ru.melrero.domain.CheckIn
import ru.melrero.domain.Condition
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.Event
import ru.melrero.domain.vacancy.VacancyTask

/**
 * Several properties are named apart from their JSON keys, so a property can be renamed without
 * touching parsing, while editing a SerializedName string changes which key is read: canStartTimer
 * lands in isActive, location in address, inBookmark in isFavorite, checkInInfo in checkIn, and
 * the counters requestSubmittedCount and volunteerCount land in submittedVolunteerCount and
 * submittedVolunteerCountVariant, both nullable. The requirements value is typed Any, so its shape
 * is whatever the parser builds, while previewRequirements carries a typed list.
 */
data class VacancyBody(
    @SerializedName("id") val id: VacancyId,
    @SerializedName("type") val type: VacancyType,
    @SerializedName("description") val description: String?,
    @SerializedName("requestButtonType") val requestButtonType: String?,
    @SerializedName("statusText") val statusText: String?,
    @SerializedName("event") val event: Event?,
    @SerializedName("organizer") val organizer: Organizer,
    @SerializedName("categories") val categories: PersistentList<Category>,
    @SerializedName("requirements") val requirements: Any,
    @SerializedName("previewRequirements") val previewRequirements: PersistentList<RequirementPreview>,
    @SerializedName("conditions") val conditions: PersistentList<Condition>,
    @SerializedName("vacancyPeriod") val vacancyPeriod: VacancyPeriod,
    @SerializedName("selectionPeriod") val selectionPeriod: VacancySelectionPeriod,
    @SerializedName("checkInInfo") val checkIn: CheckIn?,
    @SerializedName("canStartTimer") val isActive: Boolean,
    @SerializedName("location") val address: Location?,
    @SerializedName("recruitmentInProgress") val recruitmentInProgress: Boolean,
    @SerializedName("requestSubmittedCount") val submittedVolunteerCount: Int?,
    @SerializedName("volunteerCount") val submittedVolunteerCountVariant: Int?,
    @SerializedName("openCount") val openCount: Int,
    @SerializedName("url") val url: Uri,
    @SerializedName("inBookmark") val isFavorite: Boolean,
    @SerializedName("participant") val participant: Boolean,
    @SerializedName("tasks") val volunteerTasks: PersistentList<VacancyTask>?,
    @SerializedName("requestFields") val fields: PersistentList<RequestField>?,
    @SerializedName("recommendedEduCourses") val recommendedCourses: PersistentList<Course>?,
    @SerializedName("online") val isOnline: Boolean,
    @SerializedName("requestStatus") val requestStatus: Int,
    @SerializedName("requestButtonHelp") val requestButtonHelp: String?,
    @SerializedName("editable") val isEditable: Boolean?,
) {
    // Wraps the type object, of which only its title is read.
    data class VacancyType(
        @SerializedName("title") val title: String,
    )

    // Unlike the selection period, all three values are declared non-null: start and end as zoned
    // date-times plus shortTitle.
    data class VacancyPeriod(
        @SerializedName("startDate") val start: ZonedDateTime,
        @SerializedName("endDate") val end: ZonedDateTime,
        @SerializedName("shortTitle") val shortTitle: String,
    )

    // Both ends are nullable, so callers must handle a missing start, a missing end, or both.
    data class VacancySelectionPeriod(
        @SerializedName("startDate") val start: ZonedDateTime?,
        @SerializedName("endDate") val end: ZonedDateTime?,
    )

    // One entry of the requestFields list, pairing a numeric id with its title.
    data class RequestField(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String,
    )
}
