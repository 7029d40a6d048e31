/*
 * Forwards typed search text to the fragment and then marks that a search query was triggered.
 */
package ru.melrero.address_selector

import common.library.android.widget.TextChangedEvent

internal class AddressSelectorTextChangeHandler(
    private val fragment: AddressSelectorFragment
) {

    suspend operator fun invoke(event: TextChangedEvent) {
        fragment.onAddressChanged(event.text.toString())
        // The flag is set after the call, so onAddressChanged still sees its earlier value.
        fragment.wasSearchQueryTriggered = true
    }
}
