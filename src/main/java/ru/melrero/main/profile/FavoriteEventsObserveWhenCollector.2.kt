package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteEventsObserveWhenCollector(
    private val collector: FlowCollector<EventFavoritesState>
) : FlowCollector<EventFavoritesState> {

    /**
     * Only Processing states get through, which is what the casts in the filter and map collectors
     * rely on.
     */
    override suspend fun emit(value: EventFavoritesState) = when (value) {
        is EventFavoritesState.Processing -> collector.emit(value)
        else -> Unit
    }
}
