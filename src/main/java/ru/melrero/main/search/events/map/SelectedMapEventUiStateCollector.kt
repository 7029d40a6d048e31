/*
 * Lets a collector of UI states accept raw Loadable values by converting each one with toUiState
 * before forwarding it. SelectedMapEventUiStateFlow wraps its caller's collector this way.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.MapEventData

class SelectedMapEventUiStateCollector(
    private val downstream: FlowCollector<LoadableUiState<MapEventData>>,
) : FlowCollector<Loadable<MapEventData>> {
    override suspend fun emit(value: Loadable<MapEventData>) {
        downstream.emit(value.toUiState())
    }
}
