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
 * Fills an Idle state from the organization; any other state is returned unchanged. For each
 * social type, the first matching entry wins, and a missing one gives an empty string.
 */
class OrganizationIdleUpdate(
    private val organization: Organization
):(def: Any) -> Any {
    override operator fun invoke(def: Any): Any {

        return when (def) {
            is EditOrganizationState.Idle -> def.process(
                iconUri = organization.iconFile,
                name = organization.name,
                fullName = organization.fullName,
                type = organization.type,
                inn = organization.ogrn,
                address = organization.address,
                workTimeFrom = organization.value.workTime.from.nullIfEmpty()?.let {
                    // An empty string gives null. Anything not in "HH:mm" form (e.g. "9:30"
                    // instead of "09:30") makes LocalTime.parse throw, so the whole update fails.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("HH:mm"))
                },
                workTimeTo = organization.value.workTime.to.nullIfEmpty()?.let {
                    // Same rule as workTimeFrom: empty means null, and a malformed time throws.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("HH:mm"))
                },
                phone = organization.phone?.formatE164() ?: "",
                email = organization.email?.formatDefault() ?: "",
                link = organization.socials
                    .find { it.identity == SocialType.Site }?.path?.toString() ?: "",
                tags = organization.categories.toMutableList(),
                about = organization.description ?: "",
                achievement = organization.results ?: "",
                achievementUris = listOf(),
                vk = organization.socials
                    .find { it.identity == SocialType.Vk }?.path?.toString() ?: "",
                ok = organization.socials
                    .find { it.identity == SocialType.Ok }?.path?.toString() ?: "",
                tg = organization.socials
                    .find { it.identity == SocialType.Telegram }?.path?.toString() ?: "",
                max = "",
                manager = organization.leader?.let {
                    // Missing name parts become empty strings, so restore never receives null
                    // names.
                    Director.restore(
                        id = it.identity.unwrap(),
                        firstName = it.name.name ?: "",
                        lastName = it.name.surname ?: "",
                        secondName = it.name.secondName ?: "",
                    )
                },
                files = organization.videos
                    .mapIndexed { index, item -> ItemVideo(index, item.uri.toString()) }.toSet(),
                images = organization.images.map { ItemImage.Image(it) },
                dataRegulation = organization.value.regulationDocs.firstOrNull()?.let {
                    // Only the first document of each list is used, and an empty list leaves the
                    // field null. The url stays empty because the file itself is held.
                    EditOrganizationState.UploadFileData(file = it, name = it.name, url = "")
                },
                dataPresentation = organization.value.presentationDocs.firstOrNull()?.let {
                    EditOrganizationState.UploadFileData(file = it, name = it.name, url = "")
                },
                dataEgrul = organization.value.egrulDocs.firstOrNull()?.let {
                    EditOrganizationState.UploadFileData(file = it, name = it.name, url = "")
                },
                dataVolunteerActivity = organization.value.volunteerActivityDocs.firstOrNull()
                    ?.let {
                        EditOrganizationState.UploadFileData(file = it, name = it.name, url = "")
                    },
                dataAddition = organization.value.additionalDocs.firstOrNull()?.let {
                    EditOrganizationState.UploadFileData(file = it, name = it.name, url = "")
                },
                verified = organization.statusClass == OrganizationStatusClass.Rejected,
            )

            else -> def
        }
    }
}
