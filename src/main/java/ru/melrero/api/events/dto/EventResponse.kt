package ru.melrero.api.events.dto

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId

/**
 * Several JSON keys differ from the property names: for example, name maps to title and
 * verifiedHours maps to isVerified.
 */
data class EventResponse(
    @SerializedName("id") val id: EventId?,
    @SerializedName("name") val title: String?,
    @SerializedName("imageFile") val image: ImageBody?,
    @SerializedName("categories") val categories: PersistentList<Category>?,
    @SerializedName("eventPeriod") val eventPeriod: EventPeriod?,
    @SerializedName("location") val location: Location?,
    @SerializedName("status") val status: Int?,
    @SerializedName("organizer") val organizer: Any?,
    @SerializedName("verifiedHours") val isVerified: Boolean?,
    @SerializedName("ageCondition") val ageCondition: String?,
    @SerializedName("large") val large: Boolean?,
    @SerializedName("federal") val federal: Boolean?,
) {

    data class ImageBody(
        @SerializedName("url") val url: Uri?,
    )

    data class EventPeriod(
        @SerializedName("startDate") val start: ZonedDateTime?,
        @SerializedName("endDate") val end: ZonedDateTime?,
        @SerializedName("shortTitle") val shortTitle: String?
    )

    data class EventOrganizer(
        @SerializedName("emailSetting") val emailSetting: String?,
        @SerializedName("telephone") val telephone: String?
    )
}
