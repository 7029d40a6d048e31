/*
 * Takes the favorite events list from each Processing state and emits it downstream: the loaded
 * data, or the previous data while reloading.
 */
package ru.melrero.main.profile

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataPlainState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.Event

internal class FavoriteEventsMapCollector(
    private val collector: FlowCollector<PersistentList<Event>>
) : FlowCollector<EventFavoritesState> {

    override suspend fun emit(value: EventFavoritesState) {
        // Any state that is not Processing makes this cast throw.
        val mappedValue = value as EventFavoritesState.Processing
        // Empty, Failed and Loading reach unreachable, so upstream must first be narrowed to
        // Loaded or Reloading, as FavoriteEventsFilterCollector does.
        val data = when (mappedValue.favoritesDataState) {
            is LoadDataPlainState.Idle.Loaded -> mappedValue.favoritesDataState.data
            is LoadDataPlainState.InProgress.Reloading -> mappedValue.favoritesDataState.previousData
            is LoadDataPlainState.Idle.Empty,
            is LoadDataPlainState.Idle.Failed,
            is LoadDataPlainState.InProgress.Loading -> unreachable()
        }
        collector.emit(data)
    }
}
