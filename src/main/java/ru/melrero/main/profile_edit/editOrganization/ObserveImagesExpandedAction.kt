/*
 * Keeps the images section in step with an input state: the title's trailing arrow, the image list
 * and the load control all follow the expanded flag.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal class ObserveImagesExpandedAction(private val fragment: EditOrganizationFragment) {

    suspend operator fun invoke(input: EditOrganizationState.Input) {
        fragment.binding.imagesTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (input.isImagesExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null
        )

        // The list is shown only when the section is expanded and there are images, while the load
        // control depends on the expanded flag alone.
        fragment.binding.images.isGoneVisible = input.images.isNotEmpty() && input.isImagesExpanded
        sequenceOf(fragment.binding.loadImages).forEach {
            it.isGoneVisible = input.isImagesExpanded
        }
    }
}
