/*
 * Describes the JSON shape of a single event so Gson can fill it reflectively, with each
 * @SerializedName giving the wire key for a Kotlin property. The nested EventPeriod carries the
 * optional short title and start and end times. Uri, ZonedDateTime and PersistentList have no
 * built-in Gson handling, so the Gson instance must have adapters registered for them.
 */
package ru.melrero.api.events.adapters

import android.net.Uri

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.Category
import ru.melrero.domain.File
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.events.EventId

/**
 * Several properties are named differently from their JSON keys, for example "name" maps to title,
 * "inBookmark" to isFavorite and "docs" to documents. The annotation string is what has to match
 * the JSON, not the property name.
 */
internal data class EventBody(
    @SerializedName("id")
    val id: EventId,
    @SerializedName("name")
    val title: String,
    @SerializedName("imageFile")
    val image: File,
    @SerializedName("organizer")
    val organizer: Organizer,
    @SerializedName("description")
    val description: String,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("statusTitle")
    val statusText: String?,
    @SerializedName("categories")
    val categories: PersistentList<Category>,
    @SerializedName("eventPeriod")
    val eventPeriod: EventPeriod,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("tags")
    val tags: PersistentList<Tag>,
    @SerializedName("url")
    val url: Uri,
    @SerializedName("inBookmark")
    val isFavorite: Boolean,
    @SerializedName("editable")
    val isEditable: Boolean?,
    @SerializedName("isEditor")
    val canEdit: Boolean?,
    @SerializedName("hasVacancies")
    val hasVacancies: Boolean,
    @SerializedName("hasParticipants")
    val hasParticipants: Boolean,
    @SerializedName("online")
    val isOnline: Boolean,
    @SerializedName("docs")
    val documents: PersistentList<File>,
    @SerializedName("privateSelection")
    val isPrivate: Boolean?,
) {
    /**
     * Every field here is nullable, so a period may arrive with only one bound or no bounds at
     * all.
     */
    internal data class EventPeriod(
        @SerializedName("shortTitle")
        val shortTitle: String?,
        @SerializedName("startDate")
        val start: ZonedDateTime?,
        @SerializedName("endDate")
        val end: ZonedDateTime?,
    )
}
