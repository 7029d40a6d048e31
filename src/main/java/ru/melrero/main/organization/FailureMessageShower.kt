/*
 * Passes the text held in each received Some to the fragment's message display through
 * showMessage.
 */
package ru.melrero.main.organization

import arrow.core.Some

import common.library.android.string.RString

internal class FailureMessageShower(private val fragment: OrganizationFragment) :
        suspend (Some<RString>) -> Unit {

    override suspend operator fun invoke(some: Some<RString>) {
        fragment.messageDisplay.showMessage(some.t)
    }
}
