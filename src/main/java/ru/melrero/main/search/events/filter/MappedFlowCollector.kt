/*
 * Converts each Loadable<Long> with toUiState and passes it downstream in upstream order.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState

public class MappedFlowCollector(
    private val downstream: FlowCollector<LoadableUiState<Long>>
) : FlowCollector<Loadable<Long>> {

    override suspend fun emit(value: Loadable<Long>) {
        // Suspends until downstream has handled the converted item.
        downstream.emit(value.toUiState())
    }
}
