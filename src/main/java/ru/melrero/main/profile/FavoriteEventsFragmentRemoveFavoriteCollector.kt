/*
 * Collector filter that passes on only remove-favorite states.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, который пропускает дальше только состояния
 * [EventFavoritesState.RemoveFavoriteProcessing].
 */
class FavoriteEventsFragmentRemoveFavoriteCollector<in T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every other value is dropped. This lets a downstream cast to RemoveFavoriteProcessing,
        // as in the Option collector, succeed.
        when (value) {
            is EventFavoritesState.RemoveFavoriteProcessing ->
                collector.emit(value)
        }
    }
}
