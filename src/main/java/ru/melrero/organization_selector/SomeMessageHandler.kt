/*
 * Unwraps the message held by a Some and shows it through the fragment's message display.
 */
package ru.melrero.organization_selector

import arrow.core.Some

import common.library.android.string.RString

internal class SomeMessageHandler(
    private val fragment: OrganizationSelectorFragment
) {
    suspend operator fun invoke(rString: Some<RString>) {
        fragment.messageDisplay.showMessage(rString.t)
    }
}
