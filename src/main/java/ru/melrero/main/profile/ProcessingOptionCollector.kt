/*
 * Takes each Processing favorites state, wraps its load state in an Option and emits that Option
 * downstream.
 */
package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.events.Event

class ProcessingOptionCollector<T> (
    private val collector: FlowCollector<Option<LoadDataPlainState<PersistentList<Event>>>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit only Processing states, because any other value makes this cast throw
        // ClassCastException.
        with(value as EventFavoritesState.Processing) {
            collector.emit(favoritesDataState.toOption())
        }
    }
}
