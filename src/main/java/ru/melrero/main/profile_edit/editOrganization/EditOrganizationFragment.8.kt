package ru.melrero.main.profile_edit.editOrganization

import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import java.util.UUID
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.domain.OrganizationType
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment

class EditOrganizationFragment : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentEditOrganizationBinding
    /**
     * A fresh random key for each fragment instance, used as the request code for the image picker
     * result. A recreated fragment gets a different key.
     */
    private val requestCodeSelectImage: String = UUID.randomUUID().toString()

    // The allowed OGRN length depends on the organization type
    private fun changeMaskOgrn(type: OrganizationType?) {
        // Only an exact match on this title gets the 15-character limit. Any other title, and a
        // null type, fall back to 13.
        when (type?.title) {
            "Коммерческая организация" -> binding.ogrn.filters = arrayOf(InputFilter.LengthFilter(15))

            else -> binding.ogrn.filters = arrayOf(InputFilter.LengthFilter(13))
        }
    }

    /**
     * The picker opens the gallery with avatar cropping, and its result comes back under
     * requestCodeSelectImage.
     */
    private fun changeLogo() {
        ImagePickerFragment.navigate(findNavController(), getBundler())
            .toGalleryPickerForResult(
                requestCodeSelectImage,
                R.id.action_editOrganizationFragment_to_image_picker, CropMode.Avatar
            )
    }

    private fun observeLogo() {
        // distinctUntilChangedBy always lets the first state through, so each new collection sets
        // the current logo. After that it skips states where only other fields changed.
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.logo }
                .subscribeToFlow { state -> binding.logo.setImageURI(state.logo) }
        }
    }

    /**
     * Each collapsible section follows its own flag in the state. The observers below differ only
     * in the flag and the view they toggle.
     */
    private fun observeIsOrganizationDataExpanded() {
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.isOrganizationDataExpanded }
                .map { it.isOrganizationDataExpanded }
                .subscribeToFlow { isExpanded -> binding.organizationDataContent.isVisible = isExpanded }
        }
    }

    private fun observeIsCategoriesExpanded() {
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.isCategoriesExpanded }
                .subscribeToFlow { state -> binding.categoriesContent.isVisible = state.isCategoriesExpanded }
        }
    }

    private fun observeExtraDataExpanded() {
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.isExtraDataExpanded }
                .map { it.isExtraDataExpanded }
                .subscribeToFlow { isExpanded -> binding.extraDataContent.isVisible = isExpanded }
        }
    }

    private fun observeTagsExpanded() {
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.isTagsExpanded }
                .map { it.isTagsExpanded }
                .subscribeToFlow { isExpanded -> binding.tagsContent.isVisible = isExpanded }
        }
    }

    private fun observeSocialNetworksExpanded() {
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.isSocialNetworksExpanded }
                .map { it.isSocialNetworksExpanded }
                .subscribeToFlow { isExpanded -> binding.socialNetworksContent.isVisible = isExpanded }
        }
    }

    private fun observeDirectorExpanded() {
        viewLifecycleOwner.repeatOnResume {
            getState().observe().observeWhen().distinctUntilChangedBy { it.isDirectorExpanded }
                .map { it.isDirectorExpanded }
                .subscribeToFlow { isExpanded -> binding.directorContent.isVisible = isExpanded }
        }
    }
}
