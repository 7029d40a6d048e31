/*
 * Forwards to a downstream collector only the Processing states whose favorites data is Loaded or
 * Reloading, and drops every other load state.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteEventsFilterCollector(
    private val collector: FlowCollector<EventFavoritesState.Processing>
) : FlowCollector<EventFavoritesState> {

    override suspend fun emit(value: EventFavoritesState) {
        // The cast throws for any state that is not Processing, so upstream must emit only
        // Processing states.
        val mappedValue = value as EventFavoritesState.Processing
        when (mappedValue.favoritesDataState) {
            is LoadDataPlainState.Idle.Loaded,
            is LoadDataPlainState.InProgress.Reloading -> collector.emit(mappedValue)
            else -> Unit
        }
    }
}
