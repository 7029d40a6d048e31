/*
 * Applies one contacts-expanded flag to the contacts fields, the email-change control and the
 * title arrow, so they all expand or collapse together.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R

/**
 * Реагирует на изменение значения isContactsExpandedState
 */
internal class ContactsVisibilityCollector(
    private val fragment: ProfileEditFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(text: Boolean) {
        // Phone, email, country and settlement containers all get the same flag. A new field row
        // must be added here, or it will ignore the toggle.
        sequenceOf(
            fragment.binding.profileEditContactsPhoneContainer,
            fragment.binding.profileEditContactsEmailContainer,
            fragment.binding.profileEditContactsCountryContainer,
            fragment.binding.profileEditContactsSettlementContainer,
        ).forEach { it.isGoneVisible = text }
        // The email-change control sits outside the email container, so it follows the flag
        // separately.
        fragment.binding.profileEditContactsEmailChange.isGoneVisible = text
        // Right-hand arrow: ic_arrow_up when true, ic_arrow_down when false. requireContext needs
        // an attached fragment.
        fragment.binding.profileEditContactsTitle.setCompoundDrawablesWithIntrinsicBounds(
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
