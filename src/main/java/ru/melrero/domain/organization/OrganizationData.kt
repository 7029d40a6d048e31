/*
 * Holds an organization's profile as read-only properties: identity, contacts, media and document
 * lists, membership and editing flags, moderation status and working hours. Both types are data
 * classes, so they compare by value and are changed by creating a modified copy with copy() rather
 * than by mutation.
 */
package ru.melrero.domain.organization

import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.email.Email
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.File
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.Social
import ru.melrero.domain.VideoFile
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer

/**
 * Nullable fields mark optional profile parts, while ogrn, status, organizer and workTime must
 * always be given. Documents are held in separate persistent lists per kind, alongside the general
 * documents list.
 */
data class OrganizationData(
    val id: OrganizationId,
    val name: String,
    val fullName: String,
    val tags: List<String>,
    val icon: Uri?,
    val iconFile: File?,
    val description: String?,
    val results: String?,
    val categories: PersistentSet<Category>,
    val email: Email?,
    val site: Uri?,
    val phone: Phonenumber.PhoneNumber?,
    val settlement: String?,
    val images: PersistentList<File>,
    val videos: PersistentList<VideoFile>,
    val documents: PersistentList<File>,
    val leader: User?,
    val socials: PersistentList<Social>,
    val organizer: Organizer,
    val isJoined: Boolean,
    val isVerified: Boolean,
    val type: OrganizationType?,
    val ogrn: String,
    val country: Location?,
    val address: Location?,
    val shortDescription: String?,
    val regulationDocs: PersistentList<File>,
    val presentationDocs: PersistentList<File>,
    val egrulDocs: PersistentList<File>,
    val volunteerActivityDocs: PersistentList<File>,
    val additionalDocs: PersistentList<File>,
    val workTime: WorkTime,
    val status: String,
    val statusClass: OrganizationStatusClass,
    val isEditor: Boolean,
    val rejectComment: String?
) {
    /**
     * from and to are plain strings with no format check here. days takes its default string when
     * a caller leaves it out.
     */
    data class WorkTime(
        val from: String,
        val to: String,
        val days: String = "\u043f\u043d-\u0432\u0441"
    )
}
