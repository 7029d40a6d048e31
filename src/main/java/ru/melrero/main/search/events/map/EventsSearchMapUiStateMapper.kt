/*
 * Adapts a collector of UI states into a collector of Loadable values. Each value is converted
 * with toUiState and forwarded, one output per input, in arrival order.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState
import ru.melrero.api.search.EventsSearchMapData

internal class EventsSearchMapUiStateMapper(
    private val collector: FlowCollector<LoadableUiState<EventsSearchMapData>>
): FlowCollector<Loadable<EventsSearchMapData>> {
    override suspend fun emit(value: Loadable<EventsSearchMapData>) {
        // emit suspends until the downstream collector has handled the state, so backpressure
        // passes through to the source.
        collector.emit(value.toUiState())
    }
}
