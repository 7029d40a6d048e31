/*
 * Shows a failure message through the fragment's message display; because the parameter is Some,
 * callers must already have ruled out an empty Option.
 */
package ru.melrero.main.profile

import arrow.core.Some

import common.library.android.string.RString

internal class ShowFailureMessageHandler(private val fragment: VolunteerBookFragment) :
    suspend (Some<RString>) -> Unit {
    override suspend operator fun invoke(message: Some<RString>) {
        fragment.messageDisplay.showMessage(message.t)
    }
}
