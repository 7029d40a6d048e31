/*
 * Forwards each emitted Int unchanged to the view model's onRemoveJobClick.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector

internal class JobRemovalCollector(private val fragment: ProfileEditFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = fragment.viewModel.onRemoveJobClick(value)
}
