/*
 * Shows the text held by a present Option through the fragment's message display.
 */
package ru.melrero.main.profile.organization

import arrow.core.Some

import common.library.android.string.RString

class ProfileMessageHandler(private val fragment: ProfilePersonalOrganizationFragment) {
    suspend operator fun invoke(cause: Some<RString>) {
        fragment.messageDisplay.showMessage(cause.t)
    }
}
