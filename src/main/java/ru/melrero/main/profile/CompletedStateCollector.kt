package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

// Passes only Completed states on to the downstream collector.
internal class CompletedStateCollector<T>(
    private val collector: FlowCollector<EventFavoritesState.Completed>,
) : FlowCollector<T> {
    /**
     * Other values are dropped, and emit suspends until the downstream collector returns.
     */
    override suspend fun emit(value: T) {
        if (value is EventFavoritesState.Completed) {
            collector.emit(value)
        }
    }
}
