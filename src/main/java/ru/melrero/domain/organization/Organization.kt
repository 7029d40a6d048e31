/*
 * Wraps an OrganizationData snapshot in a domain entity whose identity is the snapshot's id. Each
 * of its read-only properties forwards to the matching field of internalState, the state held by
 * StatefulAbstractEntity. Instances come from the companion: the flat restore assembles an
 * OrganizationData from its arguments and hands it to restore(data), which just calls the
 * constructor. The create override lets the base class wrap a different OrganizationData in a
 * fresh Organization. Because every getter reads internalState on each call, the properties
 * reflect whatever state that particular instance was built with.
 */
package ru.melrero.domain.organization

import android.net.Uri

import com.google.i18n.phonenumbers.Phonenumber

import common.library.core.email.Email
import common.library.core.entity.StatefulAbstractEntity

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
 * The data parameter is kept as a public property as well as passed to the base constructor, so
 * the same snapshot can be read either as data or as value.
 */
class Organization(
    val data: OrganizationData,
) : StatefulAbstractEntity<OrganizationId, OrganizationData, Organization>(data) {

    /**
     * Captured once at construction from internalState; unlike the getters below it is a stored
     * field, not re-read on each access.
     */
    val value: OrganizationData =
        internalState

    /**
     * Base-class hook that turns a given state into a new Organization; the state is used as
     * passed, not merged with this instance's state.
     */
    override fun create(
        state: OrganizationData,
    ): Organization =
        Organization(
            state,
        )

    /**
     * The identity is the id inside the wrapped state, so it follows whatever OrganizationData
     * this instance was built from.
     */
    override val identity: OrganizationId get() =
        internalState.id

    val name: String
        get() =
            internalState.name

    /**
     * When built by the flat restore, icon and iconFile come from one File argument: icon is that
     * file's uri and iconFile is the file itself, so both are null together when no icon is
     * passed.
     */
    val icon: Uri?
        get() =
            internalState.icon

    val iconFile: File?
        get() =
            internalState.iconFile

    val fullName: String
        get() =
            internalState.fullName

    val description: String?
        get() =
            internalState.description

    val tags: List<String>
        get() =
            internalState.tags

    val results: String?
        get() =
            internalState.results

    val categories: PersistentSet<Category>
        get() =
            internalState.categories

    val email: Email?
        get() =
            internalState.email

    val phone: Phonenumber.PhoneNumber?
        get() =
            internalState.phone

    val settlement: String?
        get() =
            internalState.settlement

    val images: PersistentList<File>
        get() =
            internalState.images

    val videos: PersistentList<VideoFile>
        get() =
            internalState.videos

    val documents: PersistentList<File>
        get() =
            internalState.documents

    val leader: User?
        get() =
            internalState.leader

    val socials: PersistentList<Social>
        get() =
            internalState.socials

    val site: Uri?
        get() =
            internalState.site

    val organizer: Organizer
        get() =
            internalState.organizer

    val isJoined: Boolean
        get() =
            internalState.isJoined

    val isVerified: Boolean
        get() =
            internalState.isVerified

    val country: Location?
        get() =
            internalState.country

    val address: Location?
        get() =
            internalState.address

    val type: OrganizationType?
        get() =
            internalState.type

    val ogrn: String
        get() =
            internalState.ogrn

    val status: String
        get() =
            internalState.status

    val statusClass: OrganizationStatusClass
        get() =
            internalState.statusClass

    val isEditor: Boolean
        get() =
            internalState.isEditor

    val rejectComment: String?
        get() =
            internalState.rejectComment

    companion object {

        fun restore(
            data: OrganizationData,
        ): Organization =
            Organization(
                data,
            )

        /**
         * The parameter order differs from OrganizationData's field order, so named arguments keep
         * values in the right fields. The addresses argument fills the single address field. The
         * values shortDescription, regulationDocs, presentationDocs, egrulDocs,
         * volunteerActivityDocs, additionalDocs and workTime are stored in the data, but this
         * class has no getter for them; they are read through value or data.
         */
        fun restore(
            id: OrganizationId,
            name: String,
            fullName: String,
            icon: File?,
            description: String?,
            results: String?,
            categories: PersistentSet<Category>,
            email: Email?,
            phone: Phonenumber.PhoneNumber?,
            settlement: String?,
            images: PersistentList<File>,
            videos: PersistentList<VideoFile>,
            documents: PersistentList<File>,
            leader: User?,
            socials: PersistentList<Social>,
            site: Uri?,
            organizer: Organizer,
            isJoined: Boolean,
            isVerified: Boolean,
            status: String,
            statusClass: OrganizationStatusClass,
            type: OrganizationType?,
            country: Location?,
            addresses: Location?,
            tags: List<String>,
            shortDescription: String,
            regulationDocs: PersistentList<File>,
            presentationDocs: PersistentList<File>,
            egrulDocs: PersistentList<File>,
            volunteerActivityDocs: PersistentList<File>,
            additionalDocs: PersistentList<File>,
            workTime: OrganizationData.WorkTime,
            ogrn: String,
            isEditor: Boolean,
            rejectComment: String?,
        ): Organization =
            restore(
                OrganizationData(
                    id = id,
                    name = name,
                    fullName = fullName,
                    tags = tags,
                    icon = icon?.uri,
                    iconFile = icon,
                    description = description,
                    results = results,
                    categories = categories,
                    email = email,
                    site = site,
                    phone = phone,
                    settlement = settlement,
                    images = images,
                    videos = videos,
                    documents = documents,
                    leader = leader,
                    socials = socials,
                    organizer = organizer,
                    isJoined = isJoined,
                    isVerified = isVerified,
                    type = type,
                    ogrn = ogrn,
                    country = country,
                    address = addresses,
                    shortDescription = shortDescription,
                    regulationDocs = regulationDocs,
                    presentationDocs = presentationDocs,
                    egrulDocs = egrulDocs,
                    volunteerActivityDocs = volunteerActivityDocs,
                    additionalDocs = additionalDocs,
                    workTime = workTime,
                    status = status,
                    statusClass = statusClass,
                    isEditor = isEditor,
                    rejectComment = rejectComment,
                )
            )

    }

}
