/*
 * Gson model of a banner in which every field defaults to null, so the class also gets a
 * no-argument constructor. imageApp and createdAt are read as ImageApp and ZonedDateTime objects
 * rather than strings.
 */
package ru.melrero.api.common.dto

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.ImageApp

data class BannerResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("imageApp") val imageApp: ImageApp? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("createdAt") val createdAt: ZonedDateTime? = null
)
