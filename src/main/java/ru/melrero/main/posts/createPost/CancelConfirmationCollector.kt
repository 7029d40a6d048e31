/*
 * Handles clicks on the post editor's cancel control. It compares the view model's current state
 * with the post passed in the navigation arguments, then either leaves the screen at once or first
 * asks the user to confirm in a dialog that cannot be dismissed from outside.
 */
package ru.melrero.main.posts.createPost

import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import common.library.android.widget.ClickEvent
import common.library.core.string.nullIfEmpty

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R

internal class CancelConfirmationCollector(
    private val fragment: CreatePostFragment
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        // An empty description counts as null, so a form with no type, no text and no image is
        // treated as untouched.
        val isAllFieldsNull = listOf(
            fragment.viewModel.state.value.selectedPostType,
            fragment.viewModel.state.value.description.nullIfEmpty(),
            fragment.viewModel.state.value.postImage
        ).all { it == null }

        // Without an original post, any filled field counts as a change; when editing, only a
        // difference in type, description or image uri does.
        val isPostDataChanged = if (fragment.args.lightPost == null) {
            true
        } else {
            fragment.args.lightPost?.type != fragment.viewModel.state.value.selectedPostType
                    || fragment.args.lightPost?.description != fragment.viewModel.state.value.description.nullIfEmpty()
                    || fragment.args.lightPost?.image?.image != fragment.viewModel.state.value.postImage?.uri
        }

        if (!isAllFieldsNull && isPostDataChanged) {
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(fragment.getString(R.string.create_post_cancel))
                .setPositiveButton(fragment.getString(R.string.common_yes)) { _, _ ->
                    fragment.findNavController().popBackStack()
                }
                .setNegativeButton(fragment.getString(R.string.common_no)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        } else {
            fragment.findNavController().popBackStack()
        }
    }
}
