/*
 * Cold adapter that turns Loadable<Long> items into LoadableUiState<Long>; each collect call
 * subscribes to upstream anew through a converting MappedFlowCollector.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState

public class MappedEventsCountFlow(
    private val upstream: Flow<Loadable<Long>>
) : Flow<LoadableUiState<Long>> {

    override suspend fun collect(collector: FlowCollector<LoadableUiState<Long>>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}
