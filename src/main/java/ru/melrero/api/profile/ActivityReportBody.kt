/*
 * Gson-bound wire shape of one activity report, read by ActivityReportAdapter, with nested Event
 * and Vacancy holding just the name and title the adapter reads.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.Category
import ru.melrero.domain.profile.Organizer

/**
 * JSON keys differ from property names in places: volunteerRating maps to rating and hours to
 * completedHours.
 */
internal data class ActivityReportBody(

    @SerializedName("title")
    val title: String,

    @SerializedName("vacancy")
    val vacancy: Vacancy?,

    @SerializedName("dateStarted")
    val dateStarted: ZonedDateTime,

    @SerializedName("dateEnded")
    val dateEnded: ZonedDateTime?,

    @SerializedName("volunteerRating")
    val rating: Float?,

    @SerializedName("hours")
    val completedHours: Float,

    @SerializedName("organizer")
    val organizer: Organizer,

    @SerializedName("categories")
    val categories: List<Category>,

    @SerializedName("verified")
    val isVerified: Boolean,

    @SerializedName("event")
    val event: Event?

) {

    /**
     * A null name, like a null event, becomes an empty report title.
     */
    data class Event(

        @SerializedName("name")
        val name: String?

    )

    data class Vacancy(

        @SerializedName("title")
        val title: String

    )

}
