/*
 * JSON shape of a vacancy awaiting review; the SerializedName keys keep JSON names fixed if
 * properties are renamed.
 */
package ru.melrero.api.comments

import com.google.gson.annotations.SerializedName

data class AwaitingReviewVacancyBody(
    @SerializedName("event")
    val event: String?,
    @SerializedName("organizer")
    val organizer: Organizer?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("vacancy")
    val vacancy: String
)
