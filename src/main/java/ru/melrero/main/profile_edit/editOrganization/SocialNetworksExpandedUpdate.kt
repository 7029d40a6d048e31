/*
 * Renders a social-networks expanded flag on the fragment's binding, switching the title arrow and
 * the visibility of the three network containers.
 */
package ru.melrero.main.profile_edit.editOrganization

import androidx.core.content.ContextCompat

import common.library.android.widget.isGoneVisible
import kotlin.sequences.sequenceOf

import ru.melrero.R

internal class SocialNetworksExpandedUpdate(
    private val fragment: EditOrganizationFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(expanded: Boolean) {
        // Sets only the right-hand drawable, an up arrow when expanded and a down arrow when
        // collapsed; null clears the other three sides.
        fragment.binding.socialNetworksTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null
        )
        with(fragment.binding) {
            sequenceOf(vkContainer, okContainer, telegramContainer).forEach { view ->
                view.isGoneVisible = expanded
            }
        }
    }
}
