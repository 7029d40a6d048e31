/*
 * Describes the JSON shape of one review of a volunteer: its rating and comment, the volunteer's
 * reply, and nested event and organizer objects. Every property is nullable, so a missing or null
 * key yields null instead of failing the parse. Some JSON keys differ from the Kotlin names, so
 * the SerializedName values, not the property names, must match the server payload.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId

/**
 * Each consumer must null-check every field, including reply data that stays null when no reply
 * exists.
 */
data class ReviewAboutVolunteerBody(
        @SerializedName("id") val id: Long?,
        @SerializedName("title") val title: String?,
        @SerializedName("volunteerCanReply") val volunteerCanReply: Boolean?,
        @SerializedName("volunteerRating") val volunteerRating: Float?,
        @SerializedName("volunteerComment") val volunteerComment: String?,
        @SerializedName("volunteerRatingDate") val volunteerRatingDate: ZonedDateTime?,
        @SerializedName("volunteerReplyDate") val volunteerReplyDate: ZonedDateTime?,
        @SerializedName("volunteerReplyComment") val volunteerReplyComment: String?,
        @SerializedName("event") val event: Event?,
        @SerializedName("organizer") val organizer: Organizer?
) {
    /**
     * The JSON key "name" fills title and "imageFile" fills image, while status is kept as a raw
     * Int with no mapping here.
     */
    data class Event(
            @SerializedName("id") val id: EventId?,
            @SerializedName("name") val title: String?,
            @SerializedName("imageFile") val image: ImageBody?,
            @SerializedName("eventPeriod") val eventPeriod: EventPeriod?,
            @SerializedName("location") val location: Location?,
            @SerializedName("status") val status: Int?
    ) {
        /**
         * The keys "startDate" and "endDate" fill start and end, and shortTitle is a separate
         * label that is read as is, not computed from the dates.
         */
        data class EventPeriod(
                @SerializedName("startDate") val start: ZonedDateTime?,
                @SerializedName("endDate") val end: ZonedDateTime?,
                @SerializedName("shortTitle") val shortTitle: String?
        )

        data class ImageBody(
                @SerializedName("url") val url: Uri?
        )
    }

    /**
     * The key "id" fills organizerId.
     */
    data class Organizer(
            @SerializedName("id") val organizerId: Long?,
            @SerializedName("name") val name: String?,
            @SerializedName("iconUrl") val iconUrl: Uri?
    )
}
