package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

// Passes only Idle states on to the downstream collector.
internal class IdleStateCollector<T>(
    private val collector: FlowCollector<EventFavoritesState.Idle>,
) : FlowCollector<T> {
    /**
     * Other values are dropped, and emit suspends until the downstream collector finishes.
     */
    override suspend fun emit(value: T) {
        if (value is EventFavoritesState.Idle) {
            collector.emit(value)
        }
    }
}
