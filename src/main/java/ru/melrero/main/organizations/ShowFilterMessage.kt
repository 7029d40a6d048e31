/*
 * Leaves the filter screen by navigating up, then shows the wrapped message through the fragment's
 * message display.
 */
package ru.melrero.main.organizations

import androidx.navigation.fragment.findNavController

import arrow.core.Some

import common.library.android.string.RString

internal class ShowFilterMessage(
        private val fragment: OrganizationsFilterFragment
) {
    suspend fun invoke(opt: Some<RString>) {
        fragment.findNavController().navigateUp()
        fragment.messageDisplay.showMessage(opt.t)
    }
}
