/*
 * Presents a Loadable event flow as a flow of UI states. Each collect subscribes to upstream, and
 * SelectedMapEventUiStateCollector converts every value before the caller's collector receives it.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.search.MapEventData

class SelectedMapEventUiStateFlow(
    private val upstream: Flow<Loadable<MapEventData>>,
) : Flow<LoadableUiState<MapEventData>> {
    override suspend fun collect(collector: FlowCollector<LoadableUiState<MapEventData>>) {
        upstream.collect(SelectedMapEventUiStateCollector(collector))
    }
}
