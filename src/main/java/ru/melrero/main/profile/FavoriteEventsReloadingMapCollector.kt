/*
 * Turns each favorites state into a flag that is true only for a Processing state whose data is
 * reloading in the foreground.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the favorites data is being reloaded in the foreground. */
public class FavoriteEventsReloadingMapCollector<T>(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value as EventFavoritesState
        // The safe casts send every other case to false: a non-Processing state, Processing with
        // Loaded data, or Reloading with isBackground = true, which is negated to false.
        val result = it.let {
                    (it as? EventFavoritesState.Processing)
                }?.let { processing ->
                    processing.favoritesDataState.let {
                        (it as? LoadDataPlainState.InProgress.Reloading)?.let { it.isBackground.let { isBackground ->
                                        !isBackground
                                    } } ?: false
                    } } ?: false
        unsafeFlow.emit(result)
    }
}
