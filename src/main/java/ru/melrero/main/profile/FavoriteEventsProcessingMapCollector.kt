package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the favorites data of a processing state is loaded or reloading. */
public class FavoriteEventsProcessingMapCollector<T>(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: any state other than Processing throws, so upstream must pass only
        // processing states.
        val it = value as EventFavoritesState.Processing
        val result = it.let {
                    // Reloading counts as true, like Loaded.
                    it.favoritesDataState is LoadDataPlainState.Idle.Loaded || it.favoritesDataState is LoadDataPlainState.InProgress.Reloading
                }
        unsafeFlow.emit(result)
    }
}
