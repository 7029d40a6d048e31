/*
 * JSON shape read by OrganizerAdapter. The organization id comes from the "remoteId" key and the
 * icon from "iconUrl"; only the icon is declared nullable.
 */
package ru.melrero.api.profile

import android.net.Uri
import com.google.gson.annotations.SerializedName
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId

internal data class OrganizerBody(
        @SerializedName("id") val id: OrganizerId,
        @SerializedName("name") val name: String,
        @SerializedName("iconUrl") val icon: Uri?,
        @SerializedName("remoteId") val organizationId: OrganizationId
)
