/*
 * Wraps a Loadable source as a cold flow of LoadableUiState, converting each emission through
 * EventsSearchMapUiStateMapper.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.search.EventsSearchMapData

@Suppress("FunctionName")
private fun EventsSearchMapUiStateFlow(source: Flow<Loadable<EventsSearchMapData>>) =
    flow<LoadableUiState<EventsSearchMapData>> {
        // The mapper emits into this flow's collector, so the source is collected only while the
        // result is collected.
        source.collect(EventsSearchMapUiStateMapper(this))
    }
