/*
 * Passes each emitted Int unchanged to the view model's onRemoveEducationClick, so a flow of
 * values drives education removal.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector

internal class EducationRemoveCollector(
    private val fragment: ProfileEditFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.viewModel.onRemoveEducationClick(value)
    }
}
