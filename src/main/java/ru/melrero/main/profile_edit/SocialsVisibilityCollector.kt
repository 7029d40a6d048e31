/*
 * Applies one socials-expanded flag to the three social-network containers and the section title
 * arrow.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R

/**
 * Реагирует на изменение значения isSocialsExpandedState
 */
internal class SocialsVisibilityCollector(
    private val fragment: ProfileEditFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(text: Boolean) {
        // The VK, OK and Telegram containers share the flag. Unlike the contacts section, no extra
        // control outside these containers is toggled.
        sequenceOf(
            fragment.binding.profileEditSocialsVkContainer,
            fragment.binding.profileEditSocialsOkContainer,
            fragment.binding.profileEditSocialsTelegramContainer
        ).forEach { it.isGoneVisible = text }
        // Right-hand arrow: ic_arrow_up when true, ic_arrow_down when false. requireContext throws
        // if the fragment is not attached.
        fragment.binding.profileEditSocialsTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                fragment.requireContext(),
                if (text) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null
        )
    }
}
