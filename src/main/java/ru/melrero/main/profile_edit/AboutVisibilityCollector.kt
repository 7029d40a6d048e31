/*
 * Turns each about-expanded flag into visibility and arrow changes on the about section.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R

internal class AboutVisibilityCollector(
    private val fragment: ProfileEditFragment,
) : FlowCollector<Boolean> {
    /**
     * The flag goes to isGoneVisible on the about container. The title's right-hand drawable is
     * ic_arrow_up for true and ic_arrow_down for false. requireContext throws if the fragment is
     * not attached, so emissions must arrive while it is attached.
     */
    override suspend fun emit(text: Boolean) {
        fragment.binding.profileEditAboutContainer.isGoneVisible = text
        fragment.binding.profileEditAboutTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (text) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null,
        )
    }
}
