/*
 * Lets a BottomSheetState collector consume whole ServiceMapUiState values by forwarding only each
 * state's bottomSheetState field.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.FlowCollector

class BottomSheetStateMapCollector(
    private val collector: FlowCollector<BottomSheetState>,
) : FlowCollector<ServiceMapUiState> {

    override suspend fun emit(value: ServiceMapUiState) =
        collector.emit(value.bottomSheetState)
}
