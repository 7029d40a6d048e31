package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteEventsObserveWhenFlow(
    private val flow: Flow<EventFavoritesState>
) : Flow<EventFavoritesState> {

    /**
     * Each collect wraps the caller in a fresh collector that keeps only Processing states.
     */
    override suspend fun collect(collector: FlowCollector<EventFavoritesState>) {
        flow.collect(FavoriteEventsObserveWhenCollector(collector))
    }
}
