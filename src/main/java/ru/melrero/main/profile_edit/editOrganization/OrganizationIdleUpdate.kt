/*
 * Fills an idle edit form with the values of an already loaded organization. It works as a state
 * transform: given an Idle state it calls process with every field taken from the organization,
 * and it returns any other state as it was. Missing text values become empty strings, and socials
 * are picked by type with the first match winning. Videos get ids from their position (0, 1, 2 and
 * so on), while tags and the director search text start empty.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.core.email.formatDefault
import common.library.core.phone_number.formatE164
import common.library.core.string.nullIfEmpty
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import ru.melrero.domain.Director
import ru.melrero.domain.SocialType
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.organization.OrganizationStatusClass
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

/**
 * The organization is only read here, and the categories are copied into a new mutable list, so
 * one instance can be applied to several states.
 */
class OrganizationIdleUpdate(
    private val organization: Organization
): suspend (EditOrganizationState) -> EditOrganizationState {
    override suspend operator fun invoke(def: EditOrganizationState): EditOrganizationState {

        // Only Idle is filled, so applying this after the form has left Idle has no effect.
        return when (def) {
            is EditOrganizationState.Idle -> def.process(
                logo = organization.iconFile,
                organizationName = organization.name,
                organizationFullName = organization.fullName,
                organizationType = organization.type,
                organizationOgrn = organization.ogrn,
                organizationAddress = organization.address,
                organizationWorkingHoursStart = organization.value.workTime.from.nullIfEmpty()?.let {
                    // Working hours arrive as HH:mm text. An empty string gives null, "09:30"
                    // becomes 09:30, and text in any other form makes LocalTime.parse throw, which
                    // escapes this call.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("HH:mm"))
                },
                organizationWorkingHoursEnd = organization.value.workTime.to.nullIfEmpty()?.let {
                    // The closing time follows the same rule as the opening time but
                    // independently, so one may be null while the other is set.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("HH:mm"))
                },
                organizationPhone = organization.phone?.formatE164() ?: "",
                organizationEmail = organization.email?.formatDefault() ?: "",
                organizationWebsite = organization.socials
                    .find { it.identity == SocialType.Site }?.path?.toString() ?: "",
                selectedCategories = organization.categories.toMutableList(),
                extraDataDescription = organization.description ?: "",
                extraDataResults = organization.results ?: "",
                tags = listOf(),
                socialNetworkVk = organization.socials
                    .find { it.identity == SocialType.Vk }?.path?.toString() ?: "",
                socialNetworkOk = organization.socials
                    .find { it.identity == SocialType.Ok }?.path?.toString() ?: "",
                socialNetworkTelegram = organization.socials
                    .find { it.identity == SocialType.Telegram }?.path?.toString() ?: "",
                directorName = "",
                director = organization.leader?.let {
                    // The leader's identity is unwrapped into the director id, and a missing name
                    // part becomes an empty string. With no leader, the director stays null.
                    Director.restore(
                        id = it.identity.unwrap(),
                        firstName = it.name.name ?: "",
                        lastName = it.name.surname ?: "",
                        secondName = it.name.secondName ?: "",
                    )
                },
                videos = organization.videos
                    .mapIndexed { index, item -> ItemVideo(index.toLong(), item.uri.toString()) }.toSet(),
                images = organization.images.map { ItemImage.Image(it) },
                regulation = organization.value.regulationDocs.firstOrNull()?.let {
                    // Only the first document of each list is used, and an empty list leaves the
                    // field null. The size text stays empty because the file itself is held.
                    EditOrganizationState.UploadFileData(file = it, name = it.name, size = "")
                },
                presentation = organization.value.presentationDocs.firstOrNull()?.let {
                    EditOrganizationState.UploadFileData(file = it, name = it.name, size = "")
                },
                registration = organization.value.egrulDocs.firstOrNull()?.let {
                    EditOrganizationState.UploadFileData(file = it, name = it.name, size = "")
                },
                voluntaryActivity = organization.value.volunteerActivityDocs.firstOrNull()
                    ?.let {
                        EditOrganizationState.UploadFileData(file = it, name = it.name, size = "")
                    },
                additionalDocument = organization.value.additionalDocs.firstOrNull()?.let {
                    // The isRejected flag below is true only for the Rejected status class; every
                    // other status gives false.
                    EditOrganizationState.UploadFileData(file = it, name = it.name, size = "")
                },
                isRejected = organization.statusClass == OrganizationStatusClass.Rejected,
            )

            else -> def
        }
    }
}
