/*
 * Final stage of the bottom sheet pipeline: each BottomSheetState it receives is handed directly
 * to the fragment's renderBottomSheetState.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.FlowCollector

internal class BottomSheetStateCollector(
    private val fragment: ServiceMapFragment,
) : FlowCollector<BottomSheetState> {
    override suspend fun emit(value: BottomSheetState) {
        fragment.renderBottomSheetState(value)
    }
}
