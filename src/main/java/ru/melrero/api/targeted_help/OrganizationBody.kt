/*
 * Mirrors the server's organization JSON, with each field bound to its wire key by SerializedName;
 * OrganizationAdapter reads it and reshapes it into the domain Organization.
 */
package ru.melrero.api.targeted_help

import android.net.Uri
import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.targeted_help.OrganizationId

/**
 * Two different OrganizationId types appear here: id uses the targeted-help one and externalId the
 * one from ru.melrero.domain; only shortName and rating are declared nullable.
 */
data class OrganizationBody(
    @SerializedName("id")
    val id: OrganizationId,
    @SerializedName("full_title")
    val fullName: String,
    @SerializedName("logo")
    val logo: Uri,
    @SerializedName("short_title")
    val shortName: String?,
    @SerializedName("verified_volunteers")
    val volunteers: PersistentList<UserId>,
    @SerializedName("region")
    val region: Region,
    @SerializedName("external_id")
    val externalId: ru.melrero.domain.OrganizationId,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("isJoined")
    val isJoined: Boolean,
    @SerializedName("organizerId")
    val organizerId: OrganizerId
) {

    /**
     * Only the region's name is taken from its JSON object.
     */
    data class Region(
        @SerializedName("name")
        val name: String,
    )
}
