/*
 * Mirrors the organization JSON for Gson binding. SerializedName maps the wire keys iconFile,
 * settlement and alreadyAssist onto properties with different names.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer

data class OrganizationBody(
    @SerializedName("id") val id: OrganizationId,
    @SerializedName("name") val name: String,
    @SerializedName("iconFile") val icon: FileBody?,
    @SerializedName("settlement") val location: Location?,
    @SerializedName("alreadyAssist") val isJoined: Boolean,
    @SerializedName("organizer") val organizer: Organizer
)
