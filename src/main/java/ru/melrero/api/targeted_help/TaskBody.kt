/*
 * Describes the JSON shape of a task as it arrives from the server, mapping each key to a property
 * through Gson's SerializedName. Region, municipality, attachments and location come as nested
 * objects, and the small nested classes model them.
 */
package ru.melrero.api.targeted_help

import android.net.Uri
import com.google.gson.annotations.SerializedName
import common.library.core.location.GeoPoint
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.targeted_help.User

/**
 * Some property names differ from their JSON keys: "address" fills fullAddress and
 * "confirmed_by_volunteer" fills isConfirmed. Location is the only property typed as nullable, so
 * a task can come without coordinates.
 */
internal data class TaskBody(
    @SerializedName("id")
    val id: TaskId,
    @SerializedName("title")
    val title: String,
    @SerializedName("address")
    val fullAddress: String,
    @SerializedName("complete_before")
    val completeBefore: LocalDateTime,
    @SerializedName("region")
    val region: Region,
    @SerializedName("municipality")
    val municipality: Municipality,
    @SerializedName("description")
    val description: String,
    @SerializedName("volunteers")
    val volunteers: PersistentList<User>,
    @SerializedName("attachments")
    val attachments: PersistentList<Attachment>,
    @SerializedName("confirmed_by_volunteer")
    val isConfirmed: Boolean,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("organization")
    val organization: Organization,
) {
    /**
     * Each attachment is an object with a single "path" key, which is read as a Uri.
     */
    data class Attachment(@SerializedName("path") val path: Uri)

    /**
     * Region and municipality each arrive as objects, and only their "name" key is read.
     */
    data class Region(@SerializedName("name") val name: String)
    data class Municipality(@SerializedName("name") val name: String)
    /**
     * The coordinates sit under a "coordinates" key inside the location object.
     */
    data class Location(@SerializedName("coordinates") val coordinates: GeoPoint.Coordinates)
}
