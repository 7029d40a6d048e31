/*
 * Narrows a flow of favorites states to its Completed values alone, filtering each value as it
 * arrives.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedStateFlow(
    private val upstream: Flow<EventFavoritesState>,
) : Flow<EventFavoritesState.Completed> {
    override suspend fun collect(collector: FlowCollector<EventFavoritesState.Completed>) {
        // Each collect starts its own collection of upstream; states other than Completed are
        // dropped.
        upstream.collect(CompletedStateCollector(collector))
    }
}
