/*
 * Shows the director section's expanded state: the title's arrow points up when expanded and down
 * when collapsed, and the director container is shown or hidden to match.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat

import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal fun EditOrganizationFragment.applyDirectorExpanded(state: Boolean) {
    // Only the right-hand drawable is given; passing null for the other three slots clears them.
    binding.directorTitle.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(
            requireContext(),
            if (state) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
        ),
        null,
    )

    sequenceOf(
        binding.directorContainer,
    ).forEach {
        it.isGoneVisible = state
    }
}
