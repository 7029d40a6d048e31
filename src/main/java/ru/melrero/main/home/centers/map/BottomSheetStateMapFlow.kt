/*
 * A cold Flow of BottomSheetState built over a ServiceMapUiState flow, so nothing runs until
 * something calls collect.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetStateMapFlow(
    private val uiState: Flow<ServiceMapUiState>,
) : Flow<BottomSheetState> {

    override suspend fun collect(collector: FlowCollector<BottomSheetState>) {
        // Each collect call subscribes to uiState anew, wrapping the caller's collector so every
        // upstream state is narrowed before it reaches the collector.
        uiState.collect(BottomSheetStateMapCollector(collector))
    }
}
