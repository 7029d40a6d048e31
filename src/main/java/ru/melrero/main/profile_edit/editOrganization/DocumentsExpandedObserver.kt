/*
 * Syncs the documents section with an EditOrganizationState.Input: the title's end arrow points up
 * when expanded and down when collapsed, and the documents view is shown or hidden to match. The
 * fragment must be attached, since requireContext throws otherwise.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

internal class DocumentsExpandedObserver(
    private val fragment: EditOrganizationFragment
) {

    suspend operator fun invoke(input: EditOrganizationState.Input) {
        fragment.binding.run {
            // Only the end slot gets a drawable; the null arguments clear the start, top and
            // bottom drawables on each call.
            documentsTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (input.isDocumentsExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                null
            )
        }

        // Any view added to this sequence follows the same flag.
        sequenceOf(fragment.binding.documents).forEach {
            it.isGoneVisible = input.isDocumentsExpanded
        }
    }
}
