package ru.melrero.main.profile_edit.editOrganization

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import common.library.android.string.r
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.api.HttpUserVisibleException
import java.time.format.DateTimeFormatter
import ru.melrero.R
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.organization.OrganizationApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage

class EditOrganizationFragment : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentEditOrganizationBinding

    private var requestDeeplink: EditOrganizationRequest.DeepLink? = null
    private var requestContent: EditOrganizationRequest.Content? = null

    // Checks the organization form and, when every field is valid, sends it to the server.
    private fun saveOrganization() {
        // The state is read once, so validation and the request both use this snapshot. Edits made
        // while the request runs are not sent. Any state other than Input does nothing.
        val state = state.value
        if (state is EditOrganizationState.Input) {
            // Checks run in form order and stop at the first failure, so only one field is flagged
            // per tap.
            if (state.organizationName.isBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_name_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.organizationNameContainer, binding.organizationName)
                return
            }
            // Lowercased with spaces removed, every letter or digit must fall in 'а'..'я' or
            // '0'..'9'. Punctuation passes because only letters and digits are tested; any Latin
            // letter fails.
            if (
                state.organizationName
                    .lowercase()
                    .replace(" ", "")
                    .any { it.isLetterOrDigit() && it !in 'а'..'я' && it !in '0'..'9' }
            ) {
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(
                    binding.organizationNameContainer,
                    binding.organizationName,
                    getString(R.string.field_organization_name_not_valid)
                )
                return
            }
            if (state.organizationFullName.isBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_full_name_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(
                    binding.organizationFullNameContainer,
                    binding.organizationFullName
                )
                return
            }
            if (
                state.organizationFullName
                    .lowercase()
                    .replace(" ", "")
                    .any { it.isLetterOrDigit() && it !in 'а'..'я' && it !in '0'..'9' }
            ) {
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(
                    binding.organizationFullNameContainer,
                    binding.organizationFullName,
                    getString(R.string.field_organization_full_name_not_valid)
                )
                return
            }
            if (state.organizationType == null) {
                messageDisplay.showMessage(
                    R.string.field_organization_type_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.typeContainer, binding.type)
                return
            }
            // A missing address only shows a message and scrolls; no field is accented.
            if (state.organizationAddress == null) {
                messageDisplay.showMessage(
                    R.string.field_organization_address_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.ogrnContainer.x.toInt(),
                    binding.ogrnContainer.y.toInt()
                )
                return
            }
            // Проверка ОГРН
            if (state.organizationType.title == "Коммерческая организация"
                && state.organizationOgrn.length != 15 && state.organizationOgrn.isNotBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_ogrn_not_valid_15.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.ogrnContainer, binding.ogrn)
                return
            } else if (state.organizationType.title != "Коммерческая организация"
                && state.organizationOgrn.length != 13 && state.organizationOgrn.isNotBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_ogrn_not_valid_13.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.ogrnContainer, binding.ogrn)
                return
            }
            // Проверка телефона
            val phone =
                state.organizationPhone
                    .filter { it.toString().matches(Regex("[0-9,+]")) }
            // This needs '+', then a digit from 1 to 9, then exactly ten more digits: 12
            // characters in all.
            if (!phone.matches(Regex("^\\+[1-9]{1}[0-9]{10}\$"))) {
                messageDisplay.showMessage(R.string.field_phone_not_valid.rString)
                binding.scroll.smoothScrollTo(
                    binding.ogrnContainer.x.toInt(),
                    binding.ogrnContainer.y.toInt()
                )
                makeAccent(binding.phoneContainer, binding.phone)
                return
            }
            // Проверка Email
            val email = state.organizationEmail
            if (!email
                    .matches(Regex("^[\\w-.+]+@([\\w-]+\\.)+[\\w-]{2,}\$"))
            ) {
                messageDisplay.showMessage(R.string.field_email_not_valid.rString)
                binding.scroll.smoothScrollTo(
                    binding.organizationAddress.x.toInt(),
                    binding.organizationAddress.y.toInt()
                )
                makeAccent(binding.emailContainer, binding.email)
                return
            }
            // Choosing "all categories" satisfies this even with nothing selected. A null
            // selection counts as empty.
            if ((state.selectedCategories?.size ?: 0) == 0 && !state.isSelectAllCategories) {
                messageDisplay.showMessage(
                    R.string.field_organization_categories_empty.rString
                )
                // The accent colour set here is not reset by this method.
                binding.categoriesDescription.setTextColor(
                    requireContext().getColor(
                        R.color.color_accent
                    )
                )
                binding.scroll.smoothScrollTo(
                    binding.categoriesTitle.x.toInt(),
                    binding.categoriesTitle.y.toInt()
                )
                return
            }
            // The trimmed description must be 200 to 3000 characters, both ends included.
            if (state.extraDataDescription.trim().length !in 200..3000) {
                messageDisplay.showMessage(
                    R.string.field_description_from_200_to_3000.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.additionalDataTitle.x.toInt(),
                    binding.additionalDataTitle.y.toInt()
                )
                makeAccent(binding.descriptionContainer, binding.description)
                return
            }
            // Results may be empty; otherwise the trimmed text must stay under 3000, so at most
            // 2999 characters.
            if (state.extraDataResults.trim().length >= 3000 && state.extraDataResults.isNotBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_results_to_3000.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.additionalDataTitle.x.toInt(),
                    binding.additionalDataTitle.y.toInt()
                )
                makeAccent(binding.resultsContainer, binding.results)
                return
            }

            // Сохранение всего на пути к сохранению данных на сервер
            binding.progress.visible()
            binding.scroll.gone()

            // Times are sent as "HH:mm", so 9:05 becomes "09:05". An unset time is sent as an
            // empty string.
            val workingStart = state.organizationWorkingHoursStart?.format(
                DateTimeFormatter.ofPattern("HH:mm")
            ) ?: ""
            val workingEnd = state.organizationWorkingHoursEnd?.format(
                DateTimeFormatter.ofPattern("HH:mm")
            ) ?: ""

            val logoId = state.logo?.identity
            // The `as Long` cast throws ClassCastException if the identity does not wrap a Long.
            val organizationTypeId = (state.organizationType.identity.unwrap() as Long).toString()

            val workTime = listOf(
                OrganizationApi.UpdateOrganizationBody.WorkTime(
                    start = workingStart,
                    end = workingEnd
                )
            )

            val socialMedia = OrganizationApi.UpdateOrganizationBody.SocialMedia(
                site = state.organizationWebsite,
                vk = state.socialNetworkVk,
                ok = state.socialNetworkOk,
                tg = state.socialNetworkTelegram
            )

            // With "all categories" chosen, every possible category id is sent and the selection
            // is ignored.
            val categories = if (state.isSelectAllCategories) {
                state.possibleCategories.map { (it.id.unwrap() as Long).toString() }
            } else {
                state.selectedCategories?.map { (it.id.unwrap() as Long).toString() } ?: emptyList()
            }

            val tags = state.tags
            val director = state.director
            // If the field still reads exactly "first second last" for the known director, no
            // free-text name is sent. Otherwise the trimmed text is sent, or null when it is
            // blank.
            val leaderName =
                if (director != null
                    && "${director.firstName} ${director.secondName} ${director.lastName}" ==
                    state.director?.let { binding.director.text.toString() }
                ) {
                    null
                } else {
                    binding.director.text.toString().trim().takeIf { it.isNotBlank() }
                }
            // The id is sent only when the field text exactly matches the director's three name
            // parts joined by single spaces. Editing the name in any way drops the id.
            val leaderId =
                if (binding.director.text.toString() ==
                    "${director?.firstName} ${director?.secondName} ${director?.lastName}"
                ) {
                    director?.id?.toString()
                } else {
                    null
                }

            val leader = OrganizationApi.UpdateOrganizationBody.Leader(
                id = leaderId,
                name = leaderName
            )

            // Every entry must be ItemImage.Image; any other ItemImage subtype makes this cast
            // throw.
            val images = state.images.map { (it as ItemImage.Image).file.identity.unwrap() }
            // Video rows with null or blank text are dropped.
            val videos = state.videos.mapNotNull { it.text }
                .filter { it.isNotBlank() }

            // Each document slot holds at most one file and is sent as a list of zero or one id.
            val regulation = state.regulation?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val presentation = state.presentation?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val registration = state.registration?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val voluntaryActivity = state.voluntaryActivity?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val additionalDocument = state.additionalDocument?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()

            val data = OrganizationApi.UpdateOrganizationBody(
                logoId = logoId,
                title = state.organizationName,
                fullTitle = state.organizationFullName,
                organizationTypeId = organizationTypeId,
                ogrn = state.organizationOgrn,
                address = state.organizationAddress,
                workTime = workTime,
                phone = state.organizationPhone,
                email = state.organizationEmail,
                socialMedia = socialMedia,
                categories = categories,
                extraDataDescription = state.extraDataDescription,
                extraDataResults = state.extraDataResults,
                tags = tags,
                leader = leader,
                images = images,
                videosLinks = videos,
                regulationFileIds = regulation,
                presentationFileIds = presentation,
                registrationFileIds = registration,
                voluntaryActivityFileIds = voluntaryActivity,
                additionalDocumentFileIds = additionalDocument
            )

            // The content request wins over the deep link. -1 is used only when neither supplies
            // an id.
            val organizationId = requestContent?.organizationId
                ?: requestDeeplink?.organizationId
                ?: OrganizationId.restore(-1)

            lifecycleScope.safeLaunch(
                errorHandler = { exception ->
                    logger.warning { "Failed to load categories." }
                    if (exception is HttpUserVisibleException) {
                        // The server's user-visible description is preferred. Otherwise the
                        // exception message is resolved through getR, with a generic save error as
                        // fallback.
                        val message =
                            exception.errorDescription?.let { it.r }
                                ?: R.string.error_save_failed.rString
                        messageDisplay.showMessage(message)
                    } else {
                        val message =
                            exception.message?.let { it.r }
                                ?: R.string.error_save_failed.rString
                        messageDisplay.showMessage(message)
                    }
                    binding.progress.gone()
                    binding.scroll.visible()
                },
            ) {
                val api = getDobroApi().organization()
                val backendOrganization = api.updateOrganization(
                    organizationId = organizationId,
                    data = data
                )
                // Moderation is requested only after the update call returns, so a failed update
                // never resubmits.
                if (state.isRejected) {
                    getDobroApi().organization().submitForModeration(organizationId)
                }
                // The account is marked as a DRAFT legal organization after every successful save,
                // whatever its previous status.
                accountManager.setAccountType(
                    AccountType.LegalOrganization(
                        id = OrganizerId.restore(id = backendOrganization.id),
                        organizationStatus = OrganizationStatus.DRAFT,
                    )
                )
                val bundle = Bundle()
                // This flag tells the organization profile screen it was opened after a save.
                bundle.putBoolean("is_after_editing", true)
                findNavController().navigate(
                    R.id.action_editOrganizationFragment_to_profileMeOrganizationFragment,
                    bundle
                )
            }
        }
    }
}
