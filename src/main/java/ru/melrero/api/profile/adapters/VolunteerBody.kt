/*
 * Holds the raw volunteer payload as Gson reads it, with each field keyed by its JSON name, for
 * VolunteerAdapter to convert.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.annotations.SerializedName
import common.library.core.PersonName
import ru.melrero.domain.File

internal data class VolunteerBody(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("fio")
        val fio: PersonName?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("iconFile")
        val avatar: File?,
        @SerializedName("statistic")
        val statistic: Statistic
) {
    /**
     * All three values are nullable, so absent keys stay null here; VolunteerAdapter turns them
     * into 0 or 0f.
     */
    data class Statistic(
            @SerializedName("eventsCount")
            val eventsCount: Int?,
            @SerializedName("volunteerRating")
            val volunteerRating: Float?,
            @SerializedName("organizerRating")
            val organizerRating: Float?
    )
}
