/*
 * Applies the videos section's expanded or collapsed state to the fragment's views. It sets the
 * arrow on the videos title and the visibility of the addVideo and videos views.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal class VideosExpandedUpdater(private val fragment: EditOrganizationFragment) {
    suspend operator fun invoke(isExpanded: Boolean) {
        // Only the right drawable is set, and the nulls clear any left, top or bottom drawable.
        // The fragment must be attached, or requireContext throws.
        fragment.binding.videosTitle.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ null,
                /* top = */ null,
                /* right = */ ContextCompat.getDrawable(
                        /* context = */ fragment.requireContext(),
                        /* id = */ if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                /* bottom = */ null
        )

        // Both views get the same isExpanded value, so they always change visibility together.
        sequenceOf(
                fragment.binding.addVideo,
                fragment.binding.videos
        ).forEach { it.isGoneVisible = isExpanded }
    }
}
