/*
 * Wires the bottom sheet pipeline: the view model's uiState is narrowed, repeated values are
 * dropped, and the result is rendered on the fragment.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.distinctUntilChanged

internal class BottomSheetStateObserver(private val fragment: ServiceMapFragment) {
    /**
     * Does not return while uiState keeps emitting; cancelling the calling coroutine stops the
     * collection.
     */
    suspend fun observe() {
        BottomSheetStateMapFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collect(BottomSheetStateCollector(fragment))
    }
}
