/*
 * Narrows a flow of favorites states to its Idle values alone, filtering each value as it arrives.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateFlow(
    private val upstream: Flow<EventFavoritesState>,
) : Flow<EventFavoritesState.Idle> {
    override suspend fun collect(collector: FlowCollector<EventFavoritesState.Idle>) {
        // Each collect starts its own collection of upstream; states other than Idle are dropped.
        upstream.collect(IdleStateCollector(collector))
    }
}
