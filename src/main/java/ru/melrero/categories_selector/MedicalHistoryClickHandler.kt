/*
 * Each medical history click sends CheckMedicalHistoryOnChoice to the fragment's state agent; the
 * click event itself is not read.
 */
package ru.melrero.categories_selector

import common.library.android.widget.ClickEvent

internal class MedicalHistoryClickHandler(private val fragment: CategoriesSelectorFragment) :
    suspend (ClickEvent) -> Unit {
    override suspend fun invoke(ignore: ClickEvent) {
        fragment.state.agent.send(CheckMedicalHistoryOnChoice())
    }
}
