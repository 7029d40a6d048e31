/*
 * Runs the save loop for the organization edit screen. It watches the screen state, and each new
 * in-progress task state on the Processing screen triggers a save through ProgressEmitter, which
 * writes the outcome back into the same screen state.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class ProgressCollectionTask(
    private val screenState: ScreenState<ProfileOrganizationEditState>,
    private val fragment: ProfileOrganizationEditFragment
) {

    suspend fun run() {
        // Task state of the processing screen, deduplicated; only in-progress states are saved
        val observable = screenState
            .observe()
            .filterIsInstance<ProfileOrganizationEditState.Processing>()
            .map { it.taskState }
            .distinctUntilChanged()
            .filterDefined()

        // Suspends for as long as the screen state is observed, and each save runs inside emit, so
        // a later state waits until the current save finishes.
        ProgressFlow(observable)
            .collect(ProgressEmitter(screenState, fragment))
    }
}
