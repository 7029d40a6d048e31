/*
 * Shows the text held in a present Option through the fragment's message display.
 */
package ru.melrero.main.requests.organization

import arrow.core.Some

import common.library.android.string.RString

internal class ShowMessageAction(private val fragment: OrganizationRequestsFragment) {

    suspend operator fun invoke(some: Some<RString>) {
        // Taking Some rather than Option means there is no empty case.
        fragment.messageDisplay.showMessage(some.t)
    }
}
