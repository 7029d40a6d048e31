/*
 * Shows the present message through the fragment's message display, then navigates up from the
 * tasks screen.
 */
package ru.melrero.main.tasks

import androidx.navigation.fragment.findNavController

import arrow.core.Some

import common.library.android.string.RString

internal class ShowMessageAndNavigateUp(private val fragment: TasksFragment) : suspend (Some<RString>) -> Unit {

    override suspend fun invoke(message: Some<RString>) {
        fragment.messageDisplay.showMessage(message.t)
        fragment.findNavController().navigateUp()
    }

}
