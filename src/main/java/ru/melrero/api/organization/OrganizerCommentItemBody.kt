/*
 * Describes the JSON shape of one organizer comment item for Gson, binding each property to its
 * wire key through @SerializedName. The item nests a volunteer, which in turn nests its own name
 * block, and also an event reference, so Gson fills the whole tree in one pass. Every property is
 * nullable, so a key missing from the payload is read as null.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

internal data class OrganizerCommentItemBody(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("volunteer")
    val volunteer: VolunteerBody?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("organizerCanReply")
    val organizerCanReply: Boolean?,
    @SerializedName("organizerRating")
    val organizerRating: Int?,
    @SerializedName("organizerComment")
    val organizerComment: String?,
    @SerializedName("organizerRatingDate")
    val organizerRatingDate: ZonedDateTime?,
    @SerializedName("event")
    val event: Event?
) {

    internal data class Event(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("name")
        val name: String?
    )

    internal data class VolunteerBody(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("fio")
        val fio: Fio?
    ) {

        /**
         * Wire keys and property names differ here; for example, the second_name key is read into
         * surname.
         */
        internal data class Fio(
            @SerializedName("first_name")
            val name: String?,
            @SerializedName("second_name")
            val surname: String?,
            @SerializedName("last_name")
            val lastName: String?,
            @SerializedName("second_name_not_available")
            val withoutSecondName: Boolean?
        )
    }
}
