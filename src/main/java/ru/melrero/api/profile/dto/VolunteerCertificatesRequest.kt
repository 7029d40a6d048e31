package ru.melrero.api.profile.dto

import com.google.gson.annotations.SerializedName
import ru.melrero.api.events.dto.EventResponse

/**
 * A volunteer's certificate as listed by the server.
 */
data class VolunteerCertificatesRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("imageFile") val image: EventResponse.ImageBody?,
)
