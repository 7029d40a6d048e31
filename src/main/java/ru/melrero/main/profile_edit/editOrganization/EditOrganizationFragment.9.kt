package ru.melrero.main.profile_edit.editOrganization

import common.library.core.variable.observeWhen
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar

/**
 * Each observer collects on its own under the view lifecycle and fires only when its one field
 * changes, so updates to other fields never re-render that part.
 */
class EditOrganizationFragment : BaseFragment(), HasCustomToolbar {

    /**
     * Null images are dropped after the change check, so clearing them keeps the last list shown.
     * A later list equal to that one is still delivered, because it is compared with null.
     */
    private fun observeImages() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.images }
                .mapNotNull { it.images }
                .subscribeToFlow { onImages(it) }
        }
    }

    private fun observeVideoItems() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.videos }
                .mapNotNull { it.videos }
                .subscribeToFlow { onVideoItems(it) }
        }
    }

    /**
     * The whole state is passed, but only a change of this flag triggers the call.
     */
    private fun observeImagesExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.isImagesExpanded }
                .subscribeToFlow { onImagesExpanded(it) }
        }
    }

    private fun observeVideosExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.isVideosExpanded }
                .map { it.isVideosExpanded }
                .subscribeToFlow { onVideosExpanded(it) }
        }
    }

    private fun observeDocumentsExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.isDocumentsExpanded }
                .subscribeToFlow { onDocumentsExpanded(it) }
        }
    }

    /**
     * Nulls are skipped as with images, but the value stays nullable because filter does not
     * narrow the type.
     */
    private fun observePossibleOrganizationTypes() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.organizationPossibleTypes }
                .map { it.organizationPossibleTypes }
                .filter { it != null }
                .subscribeToFlow { onPossibleOrganizationTypes(it) }
        }
    }

    private fun observeCheckAllCategories() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.isSelectAllCategories }
                .subscribeToFlow { onCheckAllCategories(it) }
        }
    }

    /**
     * Unlike images and videos, a change to a null address still triggers the call.
     */
    private fun observeAddress() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy { it.organizationAddress }
                .subscribeToFlow { onAddress(it) }
        }
    }

}
