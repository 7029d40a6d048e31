/*
 * Shows the string wrapped in the given Some through the fragment's message display.
 */
package ru.melrero.reset_password

import arrow.core.Some

import common.library.android.string.RString

class ShowMessage(private val fragment: NewPasswordFragment) {

    suspend operator fun invoke(message: Some<RString>) {
        fragment.messageDisplay.showMessage(message.t)
    }
}
