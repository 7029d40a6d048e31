package ru.melrero.main.profile_edit.editOrganization

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import com.redmadrobot.inputmask.MaskedTextChangedListener
import common.library.android.message.showTodoErrorMessage
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.variable.sendWhen
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment
import ru.melrero.main.profile.TagInputDelegate

/**
 * Fragment for editing an organization profile. Each input writes into the
 * EditOrganizationState.Input held by state through state.agent. Views are not driven from that
 * state here; listeners only push values into it.
 */
class EditOrganizationFragment
    : BaseFragment(),
        HasCustomToolbar {

    // Every listener reads this lateinit property. Any callback that fires before it is assigned
    // throws UninitializedPropertyAccessException.
    private lateinit var binding: FragmentEditOrganizationBinding

    // String request codes tag navigation results. Each picker needs its own code so its result
    // can be told apart: this one for the image picker, the next for the address picker.
    private val requestCodeSelectImages = "selectImages"
    private val requestCodeSelectAddress = "selectAddress"

    // Activity result launchers are registered as property initializers because AndroidX only
    // allows registration before the fragment reaches STARTED. Registering later from a click
    // handler throws IllegalStateException.
    private val pickUpRegulationFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful result with no data URI is dropped, so the row and the state
                    // stay as they were.
                    val fileUri = result.data?.data ?: return@registerForActivityResult
                    // Reads the lateinit binding once for the whole callback.
                    val binding = binding
                    // Uri.lastPathSegment is null when the URI has no path, which leaves the label
                    // empty. For content URIs it may be a provider id rather than a readable file
                    // name.
                    binding.regulationFile.fileName.text = fileUri.lastPathSegment
                    // The copy keeps every other field of Input and replaces only the chosen file
                    // URI.
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(regulationFile = fileUri)
                    }
                    // Hiding the add button and showing the file row must mirror the remove
                    // handler below. Otherwise both views or neither stay visible.
                    binding.addRegulation.gone()
                    binding.regulationFile.root.visible()
                }
            }

    private val pickUpPresentationFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data ?: return@registerForActivityResult
                    val binding = binding
                    binding.presentationFile.fileName.text = fileUri.lastPathSegment
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(presentationFile = fileUri)
                    }
                    binding.addPresentation.gone()
                    binding.presentationFile.root.visible()
                }
            }

    private val pickUpRegistrationFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data ?: return@registerForActivityResult
                    val binding = binding
                    binding.registrationFile.fileName.text = fileUri.lastPathSegment
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(registrationFile = fileUri)
                    }
                    binding.addRegistration.gone()
                    binding.registrationFile.root.visible()
                }
            }

    private val pickUpVolunteerActivityFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data ?: return@registerForActivityResult
                    val binding = binding
                    binding.voluntaryActionFile.fileName.text = fileUri.lastPathSegment
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(voluntaryActionFile = fileUri)
                    }
                    binding.addVoluntaryActivity.gone()
                    binding.voluntaryActionFile.root.visible()
                }
            }

    private val pickUpAdditionalDocumentFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data ?: return@registerForActivityResult
                    val binding = binding
                    binding.additionalDocumentFile.fileName.text = fileUri.lastPathSegment
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(additionalDocumentFile = fileUri)
                    }
                    binding.addAdditionalDocument.gone()
                    binding.additionalDocumentFile.root.visible()
                }
            }

    // Attaches every view listener. Text listeners forward each edit into state, so the stored
    // values always track what is on screen, valid or not.
    private fun handleView() {
        val binding = binding
        binding.changeLogo.setOnClickListener { changeLogo() }
        binding.organizationInfoTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isOrganizationInfoExpanded = !input.isOrganizationInfoExpanded)
            }
        }
        // The field's error styling is reset on every edit, before the new text is stored.
        binding.organizationName.addTextChangedListener(
                afterTextChanged = { text ->
                    makeDefault(binding.organizationNameContainer, binding.organizationName)
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(organizationName = text?.toString().orEmpty())
                    }
                }
        )
        binding.organizationFullName.addTextChangedListener(
                afterTextChanged = { text ->
                    makeDefault(binding.organizationFullNameContainer, binding.organizationFullName)
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(organizationFullName = text?.toString().orEmpty())
                    }
                }
        )
        // The adapter item is cast to String, so a non-String item throws ClassCastException. The
        // chosen title is matched against organizationPossibleTypes. With duplicate titles the
        // first match wins.
        binding.type.setOnItemClickListener { parent, _, position, _ ->
            val chosenType = parent.getItemAtPosition(position) as String
            // If state is not Input or no type has the chosen title, nothing is stored and the
            // OGRN mask stays unchanged.
            val organizationType = 
                    (state.value as? EditOrganizationState.Input)
                            ?.organizationPossibleTypes
                            ?.find { it.title == chosenType }
                            ?: return@setOnItemClickListener
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(organizationType = organizationType)
            }
            // The mask is switched after the type is stored, so the next OGRN edit is formatted
            // for the new type.
            changeMaskOgrn(organizationType)
        }
        // The OGRN text is stored as typed, with no validation here.
        binding.ogrn.addTextChangedListener(
                afterTextChanged = { text ->
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(ogrn = text?.toString().orEmpty())
                    }
                }
        )
        binding.workingHoursStart.setOnClickListener { showHoursStartDialog() }

        binding.workingHoursEnd.setOnClickListener { showHoursEndDialog() }

        // Stores extractedValue, the digits without mask characters, rather than formattedValue.
        // Switching to the formatted string would change what the state holds for phone.
        binding.phone.setPhoneInputChangeListener(
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String,
                            tailPlaceholder: String
                    ) {
                        state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                            input.copy(phone = extractedValue)
                        }
                    }
                },
                false)

        // A blank email shows the "empty" error. Otherwise the regex decides between the "not
        // valid" error and the neutral tint. The text is stored in every case.
        binding.email.addTextChangedListener(
                afterTextChanged = { text ->
                    if (text.isNullOrBlank()) {
                        this.binding.emailContainer.error = getString(R.string.field_empty_variant)
                        this.binding.email.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        if (!Regex("^[\\w-.+]+@([\\w-]+\\.)+[\\w-]{2,}\$")
                                    .matches(text)
                        ) {
                            this.binding.emailContainer.error = getString(R.string.field_email_not_valid_variant)
                            this.binding.email.background.setTint(
                                    ResourcesCompat.getColor(
                                            resources,
                                            R.color.color_accent_background, null
                                    )
                            )
                        } else {
                            this.binding.emailContainer.error = ""
                            this.binding.email.background.setTint(
                                    ResourcesCompat.getColor(
                                            resources,
                                            R.color.color_shade, null
                                    )
                            )
                        }
                    }
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(email = text?.toString().orEmpty())
                    }
                }
        )
        binding.website.addTextChangedListener(
                afterTextChanged = { text ->
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(website = text?.toString().orEmpty())
                    }
                }
        )
        // Opens the address picker seeded with the current address, or null when state is not
        // Input. The requestCode ties the picked address back to this screen. changeAddress below
        // does exactly the same.
        binding.setAddress.setOnClickListener {
            findNavController().navigate(
                    EditOrganizationFragmentDirections
                            .actionEditOrganizationFragmentToPickAddressFragment(
                                    PickAddress(
                                            requestCode = requestCodeSelectAddress,
                                            location = (state.value as? EditOrganizationState.Input)?.organizationAddress,
                                            withInputs = listOf(
                                                    Fields.Country,
                                                    Fields.City,
                                                    Fields.Street,
                                                    Fields.House
                                            )
                                    )
                            )
            )
        }
        binding.changeAddress.setOnClickListener {
            findNavController().navigate(
                    EditOrganizationFragmentDirections
                            .actionEditOrganizationFragmentToPickAddressFragment(
                                    PickAddress(
                                            requestCode = requestCodeSelectAddress,
                                            location = (state.value as? EditOrganizationState.Input)?.organizationAddress,
                                            withInputs = listOf(
                                                    Fields.Country,
                                                    Fields.City,
                                                    Fields.Street,
                                                    Fields.House
                                            )
                                    )
                            )
            )
        }
        binding.categoriesTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isCategoriesExpanded = !input.isCategoriesExpanded)
            }
        }
        // The checked value passed to the listener is ignored. Each change event flips the stored
        // flag instead.
        binding.categoriesAll.setOnCheckedChangeListener { _, _ ->
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isAllCategoriesSelected = !input.isAllCategoriesSelected)
            }
        }
        binding.additionalDataTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isAdditionalDataExpanded = !input.isAdditionalDataExpanded)
            }
        }
        binding.description.addTextChangedListener(
                afterTextChanged = { text ->
                    makeDefault(binding.descriptionContainer, binding.description)
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(description = text?.toString().orEmpty())
                    }
                }
        )
        binding.results.addTextChangedListener(
                afterTextChanged = { text ->
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(results = text?.toString().orEmpty())
                    }
                }
        )
        binding.tagsTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isTagsExpanded = !input.isTagsExpanded)
            }
        }
        // New and removed tags are added to or taken from the current tags collection in state.
        // The rest of Input is kept by copy.
        binding.addTags.attachDelegate(
                object : TagInputDelegate {
                    override fun onNewTag(tag: String) {
                        state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                            input.copy(tags = input.tags + tag)
                        }
                    }

                    override fun onRemoveTag(tag: String) {
                        state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                            input.copy(tags = input.tags - tag)
                        }
                    }
                }
        )
        binding.socialNetworksTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isSocialNetworksExpanded = !input.isSocialNetworksExpanded)
            }
        }
        // Editable?.toString() gives the string "null" for a null text, so the validator may see
        // "null". The stored value uses orEmpty and gets "". An invalid link is still stored. Only
        // the error and tint mark it.
        binding.vk.addTextChangedListener(
                afterTextChanged = { text ->
                    if (!SocialsValidation.isValidVkUrl(text.toString())) {
                        this.binding.vkContainer.error = getString(R.string.profile_edit_socials_vk_not_valid)
                        this.binding.vk.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        this.binding.vkContainer.error = ""
                        this.binding.vk.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade, null
                                )
                        )
                    }
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(vk = text?.toString().orEmpty())
                    }
                }
        )
        // Same pattern as vk. The error and tint reflect isValidOkUrl, and the text is stored
        // either way.
        binding.ok.addTextChangedListener(
                afterTextChanged = { text ->
                    if (!SocialsValidation.isValidOkUrl(text.toString())) {
                        this.binding.okContainer.error = getString(R.string.profile_edit_socials_ok_not_valid)
                        this.binding.ok.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        this.binding.okContainer.error = ""
                        this.binding.ok.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade, null
                                )
                        )
                    }
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(ok = text?.toString().orEmpty())
                    }
                }
        )
        // Same pattern as vk, checked with isValidTelegramUrl.
        binding.telegram.addTextChangedListener(
                afterTextChanged = { text ->
                    if (!SocialsValidation.isValidTelegramUrl(text.toString())) {
                        this.binding.telegramContainer.error = getString(R.string.profile_edit_socials_telegram_not_valid)
                        this.binding.telegram.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        this.binding.telegramContainer.error = ""
                        this.binding.telegram.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade, null
                                )
                        )
                    }
                    state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                        input.copy(telegram = text?.toString().orEmpty())
                    }
                }
        )
        binding.directorTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isDirectorExpanded = !input.isDirectorExpanded)
            }
        }
        // The director is stored as the item's toString() text, not as an object.
        binding.director.setOnItemClickListener { parent, _, position, _ ->
            val chosenDirector = parent.getItemAtPosition(position).toString()
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(director = chosenDirector)
            }
        }
        binding.imagesTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isImagesExpanded = !input.isImagesExpanded)
            }
        }
        // Images are picked through ImagePickerFragment with a 3:4 crop. The result comes back
        // under requestCodeSelectImages.
        binding.loadImages.setOnClickListener {
            ImagePickerFragment.navigate(findNavController(), bundler)
                    .toGalleryPickerForResult(
                            requestCodeSelectImages,
                            R.id.action_editOrganizationFragment_to_image_picker,
                            CropMode.Ratio3To4
                    )
        }
        binding.videosTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isVideosExpanded = !input.isVideosExpanded)
            }
        }
        // This only ever sets the video input to visible. Nothing here hides it again.
        binding.addVideo.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isVideoInputVisible = true)
            }
        }
        binding.documentsTitle.setOnClickListener {
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(isDocumentsExpanded = !input.isDocumentsExpanded)
            }
        }
        binding.addRegulation.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpRegulationFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        // Reverses the pick: shows the add button again and clears the URI to null. Each document
        // slot below follows the same pairing.
        binding.regulationFile.remove.setOnClickListener {
            this.binding.regulationFile.root.gone()
            this.binding.addRegulation.visible()
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(regulationFile = null)
            }
        }
        binding.addPresentation.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpPresentationFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.presentationFile.remove.setOnClickListener {
            this.binding.presentationFile.root.gone()
            this.binding.addPresentation.visible()
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(presentationFile = null)
            }
        }
        binding.addRegistration.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpRegistrationFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.registrationFile.remove.setOnClickListener {
            this.binding.registrationFile.root.gone()
            this.binding.addRegistration.visible()
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(registrationFile = null)
            }
        }
        binding.addVoluntaryActivity.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpVolunteerActivityFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.voluntaryActionFile.remove.setOnClickListener {
            this.binding.voluntaryActionFile.root.gone()
            this.binding.addVoluntaryActivity.visible()
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(voluntaryActionFile = null)
            }
        }
        binding.addAdditionalDocument.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpAdditionalDocumentFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.additionalDocumentFile.remove.setOnClickListener {
            this.binding.additionalDocumentFile.root.gone()
            this.binding.addAdditionalDocument.visible()
            state.agent.sendWhen<EditOrganizationState, EditOrganizationState.Input> { input ->
                input.copy(additionalDocumentFile = null)
            }
        }
        binding.removeOrganizationAccount.setOnClickListener {
            messageDisplay.showTodoErrorMessage()
        }
    }
}
