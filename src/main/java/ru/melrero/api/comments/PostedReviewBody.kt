/*
 * Gson model of a posted review, where each property maps to the JSON key in its SerializedName
 * and dates stay raw strings. Gson can still leave title, organizerRating, event or vacancy unset
 * despite their non-null Kotlin types.
 */
package ru.melrero.api.comments

import com.google.gson.annotations.SerializedName

data class PostedReviewBody(
    @SerializedName("organizer")
    val organizer: Organizer?,

    @SerializedName("title")
    val title: String,

    @SerializedName("organizerRating")
    val organizerRating: Int,

    @SerializedName("organizerComment")
    val organizerComment: String?,

    @SerializedName("organizerRatingDate")
    val organizerRatingDate: String?,

    @SerializedName("organizerReplyComment")
    val organizerReplyComment: String?,

    @SerializedName("organizerReplyDate")
    val organizerReplyDate: String?,

    @SerializedName("event")
    val event: String,

    @SerializedName("vacancy")
    val vacancy: String
)
