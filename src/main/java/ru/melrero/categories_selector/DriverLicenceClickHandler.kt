/*
 * Each driver licence click sends CheckDriverLicenceOnChoice to the fragment's state agent; the
 * click event itself is unused.
 */
package ru.melrero.categories_selector

import common.library.android.widget.ClickEvent

internal class DriverLicenceClickHandler(private val fragment: CategoriesSelectorFragment) :
    suspend (ClickEvent) -> Unit {
    override suspend fun invoke(ignore: ClickEvent) {
        fragment.state.agent.send(CheckDriverLicenceOnChoice())
    }
}
