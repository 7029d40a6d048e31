/*
 * Forwards each emitted Int, unchanged, to the view model's onRemoveLanguageClick handler.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector

internal class LanguageRemovalCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = fragment.viewModel.onRemoveLanguageClick(value)
}
