/*
 * Holds the state of an organization-profile edit form as immutable values. Idle carries no data
 * and becomes Input through process or addTag. Input holds every form field plus one expand flag
 * per section, and each of its methods returns a changed copy. Callers must swap in the returned
 * value, because the receiver is not changed. Collections are copied before they are edited.
 */
package ru.melrero.main.profile_edit.editOrganization

import java.time.LocalTime
import ru.melrero.domain.Category
import ru.melrero.domain.Director
import ru.melrero.domain.File
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Location
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

/**
 * Only two states exist: the empty Idle object and the filled Input form. Every transition returns
 * a value of the parent type or of Input.
 */
sealed class EditOrganizationState {

    /**
     * Starting state before any data is loaded into the form.
     */
    data object Idle : EditOrganizationState() {
        /**
         * Builds an Input from values loaded elsewhere. Omitted arguments fall back to empty
         * strings, nulls or empty collections. Input fields that are not parameters here keep
         * their Input defaults: the possible types, possible categories, possible directors, the
         * select-all flag and every expand flag. So each section starts expanded and each option
         * list starts empty until the add or input methods fill it.
         */
        fun process(
            logo: File? = null,
            organizationName: String = "",
            organizationFullName: String = "",
            organizationType: OrganizationType? = null,
            organizationOgrn: String = "",
            organizationAddress: Location? = null,
            organizationWorkingHoursStart: LocalTime? = null,
            organizationWorkingHoursEnd: LocalTime? = null,
            organizationPhone: String = "",
            organizationEmail: String = "",
            organizationWebsite: String = "",
            selectedCategories: MutableList<Category> = mutableListOf(),
            extraDataDescription: String = "",
            extraDataResults: String = "",
            tags: List<String> = emptyList(),
            socialNetworkVk: String = "",
            socialNetworkOk: String = "",
            socialNetworkTelegram: String = "",
            directorName: String = "",
            director: Director? = null,
            videos: Set<ItemVideo> = emptySet(),
            images: List<ItemImage> = emptyList(),
            regulation: UploadFileData? = null,
            presentation: UploadFileData? = null,
            registration: UploadFileData? = null,
            voluntaryActivity: UploadFileData? = null,
            additionalDocument: UploadFileData? = null,
            isRejected: Boolean = false
        ): EditOrganizationState = Input(
            logo = logo,
            organizationName = organizationName,
            organizationFullName = organizationFullName,
            organizationType = organizationType,
            organizationOgrn = organizationOgrn,
            organizationAddress = organizationAddress,
            organizationWorkingHoursStart = organizationWorkingHoursStart,
            organizationWorkingHoursEnd = organizationWorkingHoursEnd,
            organizationPhone = organizationPhone,
            organizationEmail = organizationEmail,
            organizationWebsite = organizationWebsite,
            selectedCategories = selectedCategories,
            extraDataDescription = extraDataDescription,
            extraDataResults = extraDataResults,
            tags = tags,
            socialNetworkVk = socialNetworkVk,
            socialNetworkOk = socialNetworkOk,
            socialNetworkTelegram = socialNetworkTelegram,
            directorName = directorName,
            director = director,
            images = images,
            videos = videos,
            regulation = regulation,
            presentation = presentation,
            registration = registration,
            voluntaryActivity = voluntaryActivity,
            additionalDocument = additionalDocument,
            isRejected = isRejected
        )

        /**
         * Starts a form that holds only this tag's name. Every other field keeps its default, so
         * any earlier loaded data is not carried over.
         */
        fun addTag(tag: Tag): EditOrganizationState = Input(tags = listOf(tag.name))
    }

    /**
     * The editable form. Fields prefixed "possible" hold option lists, and the others hold the
     * user's current choices. Each method uses copy, so the receiver is left unchanged and the
     * caller must keep the result.
     */
    data class Input(
        val logo: File? = null,
        val isOrganizationDataExpanded: Boolean = true,
        val organizationName: String = "",
        val organizationFullName: String = "",
        val organizationPossibleTypes: List<OrganizationType> = emptyList(),
        val organizationType: OrganizationType? = null,
        val organizationOgrn: String = "",
        val organizationAddress: Location? = null,
        val organizationWorkingHoursStart: LocalTime? = null,
        val organizationWorkingHoursEnd: LocalTime? = null,
        val organizationPhone: String = "",
        val organizationEmail: String = "",
        val organizationWebsite: String = "",
        val isCategoriesExpanded: Boolean = true,
        val isSelectAllCategories: Boolean = false,
        val possibleCategories: List<Category> = emptyList(),
        val selectedCategories: MutableList<Category> = mutableListOf(),
        val isExtraDataExpanded: Boolean = true,
        val extraDataDescription: String = "",
        val extraDataResults: String = "",
        val isTagsExpanded: Boolean = true,
        val tags: List<String> = emptyList(),
        val isSocialNetworksExpanded: Boolean = true,
        val socialNetworkVk: String = "",
        val socialNetworkOk: String = "",
        val socialNetworkTelegram: String = "",
        val isDirectorExpanded: Boolean = true,
        val possibleDirectors: List<Director> = emptyList(),
        val directorName: String = "",
        val director: Director? = null,
        val isImagesExpanded: Boolean = true,
        val images: List<ItemImage> = emptyList(),
        val isVideosExpanded: Boolean = true,
        var videos: Set<ItemVideo> = emptySet(),
        val isDocumentsExpanded: Boolean = true,
        val regulation: UploadFileData? = null,
        val presentation: UploadFileData? = null,
        val registration: UploadFileData? = null,
        val voluntaryActivity: UploadFileData? = null,
        val additionalDocument: UploadFileData? = null,
        val isRejected: Boolean = false
    ) : EditOrganizationState() {
        // Replaces any previous logo; there is no removal method here.
        fun inputLogo(logo: File): Input = copy(logo = logo)

        // Each expand method flips its own section flag: an expanded section (true) becomes
        // collapsed (false), and a second call restores it. The other sections are untouched.
        fun expandOrganizationData(): Input = copy(isOrganizationDataExpanded = !isOrganizationDataExpanded)

        fun expandCategories(): Input = copy(isCategoriesExpanded = !isCategoriesExpanded)

        fun expandExtraData(): Input = copy(isExtraDataExpanded = !isExtraDataExpanded)

        fun expandTags(): Input = copy(isTagsExpanded = !isTagsExpanded)

        fun expandSocialNetworks(): Input = copy(isSocialNetworksExpanded = !isSocialNetworksExpanded)

        fun expandDirectors(): Input = copy(isDirectorExpanded = !isDirectorExpanded)

        fun expandImages(): Input = copy(isImagesExpanded = !isImagesExpanded)

        fun expandVideos(): Input = copy(isVideosExpanded = !isVideosExpanded)

        fun expandDocuments(): Input = copy(isDocumentsExpanded = !isDocumentsExpanded)

        fun inputOrganizationName(name: String): Input = copy(organizationName = name)

        fun inputOrganizationFullName(fullName: String): Input = copy(organizationFullName = fullName)

        // Accepts null, which clears the chosen type.
        fun inputOrganizationType(type: OrganizationType?): Input = copy(organizationType = type)

        fun inputOrganizationOgrn(ogrn: String): Input = copy(organizationOgrn = ogrn)

        // Null clears the address.
        fun inputOrganizationAddress(address: Location?): Input = copy(organizationAddress = address)

        // Start and end are set separately and not compared, so an end earlier than the start is
        // kept as given.
        fun inputOrganizationWorkingHoursStart(workingHours: LocalTime): Input =
            copy(organizationWorkingHoursStart = workingHours)

        fun inputOrganizationWorkingHoursEnd(workingHours: LocalTime): Input =
            copy(organizationWorkingHoursEnd = workingHours)

        // Must be called before inputDirectorName for name matching to find anyone. With an empty
        // list, every name falls through to plain text.
        fun inputPossibleDirectors(possibleDirectors: List<Director>): Input =
            copy(possibleDirectors = possibleDirectors)

        // Tries to resolve typed text to a known director. On a match only director changes. With
        // no match only directorName changes, and any previously chosen director stays set.
        fun inputDirectorName(directorName: String): Input =
            this.possibleDirectors.find {
                // The match is exact: first, second and last name joined by single spaces. For
                // example, "A", "B", "C" matches "A B C" but not "A  B C" or "a b c".
                it.firstName + " " + it.secondName + " " + it.lastName == directorName
            }?.let {
                copy(director = it)
            } ?: copy(directorName = directorName)

        fun inputOrganizationPhone(phone: String): Input = copy(organizationPhone = phone)

        fun inputOrganizationEmail(email: String): Input = copy(organizationEmail = email)

        fun inputOrganizationWebsite(website: String): Input = copy(organizationWebsite = website)

        fun inputVk(vk: String): Input = copy(socialNetworkVk = vk)

        fun inputOk(ok: String): Input = copy(socialNetworkOk = ok)

        fun inputTelegram(telegram: String): Input = copy(socialNetworkTelegram = telegram)

        // Flips only the flag. selectedCategories is not filled or cleared here.
        fun isCheckAllCategories(): Input = copy(isSelectAllCategories = !isSelectAllCategories)

        // Replaces the whole option list; it does not merge with the old one.
        fun addPossibleTypes(types: List<OrganizationType>): Input = copy(organizationPossibleTypes = types)

        fun addPossibleCategories(categories: List<Category>): Input = copy(possibleCategories = categories)

        // There is no duplicate check, unlike addTag, so adding the same category twice stores it
        // twice.
        fun addCategory(item: Category): Input {
            // Copying first leaves the earlier state's mutable list as it was.
            val list = selectedCategories.toMutableList()
            list.add(item)
            return copy(selectedCategories = list)
        }

        fun removeCategory(item: Category): Input {
            val list = selectedCategories.toMutableList()
            // Removes only the first equal entry. If the category is absent, the list is
            // unchanged.
            list.remove(item)
            return copy(selectedCategories = list)
        }

        fun inputDescription(description: String): Input = copy(extraDataDescription = description)

        fun inputResults(results: String): Input = copy(extraDataResults = results)

        // Adds the tag only if it is not already present, so adding "x" to ["x"] still gives
        // ["x"]. A new list is returned either way.
        fun addTag(tag: String): Input {
            val list = tags.toMutableList()
            if (!tags.contains(tag)) {
                list.add(tag)
            }
            return copy(tags = list)
        }

        fun removeTag(tag: String): Input {
            val list = tags.toMutableList()
            // Removes the first equal tag; a tag that is absent is a no-op.
            list.remove(tag)
            return copy(tags = list)
        }

        // Appends at the end, with no duplicate check.
        fun addImage(itemImage: ItemImage): Input {
            val list = images.toMutableList()
            list.add(itemImage)
            return copy(images = list)
        }

        fun removeImage(file: File): Input {
            val list = images.toMutableList()
            // Only Image entries whose file equals the argument are removed, and all such entries
            // go. Entries of other ItemImage kinds are always kept.
            list.removeAll { it is ItemImage.Image && it.file == file }
            return copy(images = list)
        }

        fun addVideoItem(video: ItemVideo): Input {
            // Because this is a set, an item equal to one already present is not added again.
            val list = videos.toMutableSet()
            list.add(video)
            return copy(videos = list)
        }

        fun updateVideoItem(position: Int, videoLink: String): Input {
            // The position is compared to each item's id as a Long. If no item has that id, the
            // returned set holds the same items and nothing is changed.
            val list = videos.toMutableSet()
            list.find { it.id == position.toLong() }?.text = videoLink
            return copy(videos = list)
        }

        // Each add method for a document replaces any file already in that slot with a new
        // UploadFileData. Name and size are stored exactly as passed.
        fun addRegulation(regulation: File, name: String, size: String) = copy(regulation = UploadFileData(file = regulation, name = name, size = size))

        // Each remove method empties its slot by setting it to null; this is harmless if the slot
        // is already empty.
        fun removeRegulation() = copy(regulation = null)

        fun addPresentation(presentation: File, name: String, size: String) = copy(presentation = UploadFileData(file = presentation, name = name, size = size))

        fun removePresentation() = copy(presentation = null)

        fun addRegistration(registration: File, name: String, size: String) = copy(registration = UploadFileData(file = registration, name = name, size = size))

        fun removeRegistration() = copy(registration = null)

        fun addVoluntaryActivity(voluntaryActivity: File, name: String, size: String) = copy(voluntaryActivity = UploadFileData(file = voluntaryActivity, name = name, size = size))

        fun removeVoluntaryActivity() = copy(voluntaryActivity = null)

        fun addAdditionalDocument(additionalDocument: File, name: String, size: String) = copy(additionalDocument = UploadFileData(file = additionalDocument, name = name, size = size))

        fun removeAdditionalDocument() = copy(additionalDocument = null)
    }

    /**
     * One document slot's upload. Size is a display string as given and is not parsed or checked
     * here.
     */
    data class UploadFileData(val file: File, val name: String, val size: String)

}
