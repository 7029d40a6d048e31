/*
 * Holds one organization record as read or written by Gson, with each property bound to a JSON key
 * through @SerializedName. Several properties have names that differ from their keys: icon for
 * iconFile, phone for telephone, location for settlement, images for photos, isJoined for
 * alreadyAssist and rejectComment for moderationComment. Social links and working hours sit in the
 * nested Socials and WorkTime types. The classes have no logic beyond what a data class provides:
 * equality, copy and toString.
 */
package ru.melrero.api.organization

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.email.Email
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.File
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.organization.User

/**
 * Nullable properties may be absent from the payload. The non-null ones are declared as always
 * present: id, name, categories, socialMedia, documents, images, videos, organizer and isJoined.
 * Two bodies are equal when every constructor property is equal, including each document list.
 */
data class OrganizationBody(
    @SerializedName("id") val id: OrganizationId,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("name") val name: String,
    @SerializedName("shortDescription") val shortDescription: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("iconFile") val icon: File?,
    @SerializedName("description") val description: String?,
    @SerializedName("results") val results: String?,
    @SerializedName("categories") val categories: PersistentSet<Category>,
    @SerializedName("email") val email: Email?,
    @SerializedName("telephone") val phone: Phonenumber.PhoneNumber?,
    @SerializedName("settlement") val location: Location?,
    @SerializedName("socialMedia") val socialMedia: Socials,
    @SerializedName("docs") val documents: PersistentList<File>,
    @SerializedName("regulationDocs") val regulationDocs: PersistentList<File>?,
    @SerializedName("presentationDocs") val presentationDocs: PersistentList<File>?,
    @SerializedName("egrulDocs") val egrulDocs: PersistentList<File>?,
    @SerializedName("volunteerActivityDocs") val volunteerActivityDocs: PersistentList<File>?,
    @SerializedName("additionalDocs") val additionalDocs: PersistentList<File>?,
    @SerializedName("photos") val images: PersistentList<File>,
    @SerializedName("videos") val videos: PersistentList<String>,
    @SerializedName("leader") val leader: User?,
    @SerializedName("organizer") val organizer: Organizer,
    @SerializedName("type") val type: OrganizationType?,
    @SerializedName("ogrn") val ogrn: String?,
    @SerializedName("alreadyAssist") val isJoined: Boolean,
    @SerializedName("statusTitle") val statusTitle: String?,
    @SerializedName("statusClass") val statusClass: String?,
    @SerializedName("isEditor") val isEditor: Boolean?,
    @SerializedName("moderationComment") val rejectComment: String?,
    @SerializedName("workTime") val workTime: List<WorkTime>?
) {
    // Groups the organization's social network and site links as Uri values, one per JSON key;
    // every field is nullable, so any of them may be missing.
    data class Socials(
        @SerializedName("facebook") val facebook: Uri?,
        @SerializedName("vk") val vk: Uri?,
        @SerializedName("youtube") val youtube: Uri?,
        @SerializedName("ok") val ok: Uri?,
        @SerializedName("instagram") val instagram: Uri?,
        @SerializedName("tiktok") val tiktok: Uri?,
        @SerializedName("site") val site: Uri?,
        @SerializedName("telegram") val telegram: Uri?
    )

    // One working-hours entry: from and to are kept as plain strings, not parsed times, and days
    // falls back to "пн-вс" when the constructor is called without it.
    data class WorkTime(
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String,
        @SerializedName("days") val days: String = "пн-вс"
    )
}
