package ru.melrero.main.profile_edit.editOrganization

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.onTextChanged
import common.library.android.widget.visible
import common.library.core.email.formatDefault
import common.library.core.images.setAvatar
import common.library.core.phone_number.formatE164
import common.library.core.string.nullIfBlank
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.debounce
import ru.melrero.R
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.domain.SocialType

class EditOrganizationFragment : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentEditOrganizationBinding

    private var requestContent: EditOrganizationRequest.Content? = null
    private var requestDeeplink: EditOrganizationRequest.DeepLink? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast leaves this null unless the arguments decode to a Content request.
        requestContent = arguments?.let {
            bundler.fromBundle(
                object : TypeToken<EditOrganizationRequest.Content>() {}.type,
                it
            ) as? EditOrganizationRequest.Content
        }

        requestDeeplink = arguments?.let {
            bundler.fromBundle(
                object : TypeToken<EditOrganizationRequest.DeepLink>() {}.type,
                it
            ) as? EditOrganizationRequest.DeepLink
        }

        // With neither request kind the screen has nothing to edit. Returning here skips all
        // adapter and observer setup.
        if (requestContent == null && requestDeeplink == null) {
            logger.debug { "Invalid request." }
            findNavController().navigateUp()
            return
        }

        // Category items flow left to right and wrap onto new rows, aligned to the start.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        binding.categories.layoutManager = flexboxLayoutManager
        binding.categories.adapter = categoriesAdapter
        binding.videos.adapter = videoAdapter
        binding.images.adapter = imagesAdapter

        requestContent?.let {
            // The branch reads state.value after sending. An Input state holds what the user
            // already entered, so its values replace the request's, and the request fills the
            // fields only while the state is Idle.
            state.agent.send(sendWhen(it))
            when (val currentState = state.value) {
                is EditOrganizationState.Idle -> {
                    binding.organizationName.setText(it.name)
                    binding.organizationFullName.setText(it.fullName)
                    binding.email.setText(it.email)
                    binding.type.setText(it.type.getTitle())
                    // The OGRN mask depends on the organization type, so it is applied together
                    // with the type title.
                    changeMaskOgrn(it.type)
                }
                is EditOrganizationState.Input -> {
                    binding.organizationName.setText(currentState.organizationName)
                    binding.organizationFullName.setText(currentState.organizationFullName)
                    binding.email.setText(currentState.organizationEmail)
                    binding.type.setText(currentState.organizationType?.getTitle())
                    changeMaskOgrn(currentState.organizationType)
                }
                else -> {}
            }

            // Data loading and revealing the form happen only after the fields are filled, so the
            // form is never shown half-empty.
            loadData()
            binding.progress.gone()
            binding.scroll.visible()
        }

        requestDeeplink?.let { deepLink ->
            lifecycleScope.safeLaunch(
                onError = {
                    messageDisplay.showMessage(R.string.profile_edit_organization_load_failed.rString)
                    logger.warning { "Failed to load organization." }
                }
            ) {
                val organization = dobroApi.organization().getOrganization(deepLink.organizationId)
                // Same rule as for a Content request: Idle takes the fetched organization, and
                // Input keeps the values already in the state.
                state.agent.send(sendWhen(organization))
                when (val currentState = state.value) {
                    is EditOrganizationState.Idle -> {
                        // A blank name falls back to "?" as the avatar text.
                        binding.logo.setAvatar(
                            organization.iconFile?.uri,
                            organization.name.ifBlank { "?" },
                            R.color.color_primary
                        )

                        binding.organizationName.setText(organization.name)
                        binding.organizationFullName.setText(organization.fullName)
                        binding.ogrn.setText(organization.ogrn)
                        binding.type.setText(organization.type?.getTitle())
                        changeMaskOgrn(organization.type)
                        binding.workingHoursStart.setText(organization.value.workTime.from)
                        binding.workingHoursEnd.setText(organization.value.workTime.to)
                        // Only the digits of the E.164 number go into the masked field
                        binding.phone.setText(organization.phone?.formatE164().orEmpty().filter { it in '0'..'9' })
                        // Clears any error shown on the phone field and restores the neutral shade
                        // tint after the number is filled in.
                        binding.phoneContainer.isErrorEnabled = false
                        binding.phoneContainer.error = ""
                        binding.phone.background.setTint(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.color_shade,
                                null
                            )
                        )
                        binding.email.setText(organization.email?.formatDefault().orEmpty())
                        binding.website.setText(
                            organization.socials
                                .find { it.identity == SocialType.Site }
                                ?.path
                                ?.toString()
                                .orEmpty()
                        )
                        binding.description.setText(organization.description.orEmpty())
                        binding.results.setText(organization.results.orEmpty())
                        // Each network field is written only when a link of that type exists, so
                        // otherwise the field keeps its current text.
                        organization.socials.find { it.identity == SocialType.Vk }?.path?.toString()?.let { binding.vk.setText(it) }
                        organization.socials.find { it.identity == SocialType.Ok }?.path?.toString()?.let { binding.ok.setText(it) }
                        organization.socials.find { it.identity == SocialType.Telegram }?.path?.toString()?.let { binding.telegram.setText(it) }
                        // Missing parts become empty strings, and trim drops the leftover spaces.
                        // With only the first part present, "A  " becomes "A", and with none it
                        // becomes "".
                        binding.director.setText(
                            (
                                    "${organization.leader?.name?.name.orEmpty()} " +
                                            "${organization.leader?.name?.surname.orEmpty()} " +
                                            "${organization.leader?.name?.secondName.orEmpty()}"
                                    )
                                .trim()
                        )

                        // Each tag gets its own block. A failure is logged for that tag without
                        // stopping the others.
                        for (tag in organization.tags) {
                            repeatOnCreate(
                                onError = {
                                    logger.warning { "Failed to load category." }
                                }
                            ) {
                                categoryBlock(this, tag)
                            }
                        }
                    }

                    is EditOrganizationState.Input -> {
                        binding.logo.setAvatar(
                            currentState.logo?.uri,
                            currentState.organizationName.ifBlank { "?" },
                            R.color.color_primary
                        )

                        binding.organizationName.setText(currentState.organizationName)
                        binding.organizationFullName.setText(currentState.organizationFullName)
                        binding.type.setText(currentState.organizationType?.getTitle())
                        changeMaskOgrn(currentState.organizationType)
                        // 24-hour format, for example 9:05 in the evening shows as "21:05". A null
                        // time gives null text.
                        binding.workingHoursStart.setText(
                            currentState.organizationWorkingHoursStart?.format(DateTimeFormatter.ofPattern("HH:mm"))
                        )
                        binding.workingHoursEnd.setText(
                            currentState.organizationWorkingHoursEnd?.format(DateTimeFormatter.ofPattern("HH:mm"))
                        )
                        binding.phone.setText(currentState.organizationPhone)
                        binding.phoneContainer.isErrorEnabled = false
                        binding.phoneContainer.error = ""
                        binding.phone.background.setTint(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.color_shade,
                                null
                            )
                        )
                        binding.email.setText(currentState.organizationEmail)
                        binding.website.setText(currentState.organizationEmail)
                        binding.description.setText(currentState.extraDataDescription)
                        binding.results.setText(currentState.extraDataResults)
                        binding.addTags.submitTags(currentState.tags)
                        // Blank values are skipped, so blank state does not overwrite the field.
                        currentState.socialNetworkVk.nullIfBlank()?.let { binding.vk.setText(it) }
                        currentState.socialNetworkOk.nullIfBlank()?.let { binding.ok.setText(it) }
                        currentState.socialNetworkTelegram.nullIfBlank()?.let { binding.telegram.setText(it) }
                        // A typed directorName wins over the structured director. The fallback
                        // joins firstName, secondName and lastName in that order, unlike the name,
                        // surname, secondName order used for a fetched leader.
                        binding.director.setText(
                            currentState.directorName.nullIfBlank()?.trim()
                                ?: (
                                        "${currentState.director?.firstName.orEmpty()} " +
                                                "${currentState.director?.secondName.orEmpty()} " +
                                                "${currentState.director?.lastName.orEmpty()}"
                                        )
                                    .trim()
                        )
                    }

                    else -> {}
                }

                // If getOrganization throws, onError only shows a message. The progress stays
                // visible and the form stays hidden.
                loadData()
                binding.progress.gone()
                binding.scroll.visible()
            }
        }

        // This setup runs right after the organization request is launched, not after it
        // completes, so the observers are attached before the fetched data arrives.
        setRequiredFields()
        handleView()
        handleAdapters()

        observeLogo()
        observeIsOrganizationDataExpanded()
        observeIsCategoriesExpanded()
        observeExtraDataExpanded()
        observeTagsExpanded()
        observeSocialNetworksExpanded()
        observeDirectorExpanded()
        observeImagesExpanded()
        observeVideosExpanded()
        observeDocumentsExpanded()
        observePossibleOrganizationTypes()
        observeCheckAllCategories()
        observeAddress()
        observeImages()
        observeVideoItems()
        observeFragmentsResult()

        // Collection restarts on every resume. Only text left unchanged for 300 ms reaches
        // directorTextChange, so typing "abc" quickly sends one value, not three.
        viewLifecycleOwner.repeatOnResume {
            binding.director.onTextChanged()
                .debounce(300)
                .subscribeToFlow { directorTextChange(this@repeatOnResume, view, it) }
        }
    }

}
