/*
 * Forwards each emitted Int, unchanged, to the view model's onSelectLanguageClick handler.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector

internal class LanguageSelectCollector(private val fragment: ProfileEditFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.viewModel.onSelectLanguageClick(value)
    }
}
