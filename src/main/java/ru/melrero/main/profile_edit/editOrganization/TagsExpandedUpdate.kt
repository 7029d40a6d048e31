/*
 * Renders a tags expanded flag on the fragment's binding, switching the tags title arrow and the
 * visibility of the tagsDescription and addTags views.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat

import common.library.android.widget.isGoneVisible
import kotlin.sequences.sequenceOf

import ru.melrero.R

internal class TagsExpandedUpdate(
    private val fragment: EditOrganizationFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(expanded: Boolean) {
        // Needs an attached fragment, as requireContext throws otherwise; only the right-hand icon
        // is set, the other sides cleared.
        fragment.binding.tagsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null
        )
        with(fragment.binding) {
            sequenceOf(tagsDescription, addTags).forEach { view ->
                view.isGoneVisible = expanded
            }
        }
    }
}
