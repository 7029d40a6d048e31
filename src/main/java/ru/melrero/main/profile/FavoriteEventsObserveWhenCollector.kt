/*
 * Forwards only EventFavoritesState.Processing values to the wrapped collector, unchanged; every
 * other value, null included, is dropped.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only processing states. */
public class FavoriteEventsObserveWhenCollector<T>(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casting to Any? never fails, so any element type is accepted.
        val it = value as Any?
        val result = if ( it is EventFavoritesState.Processing) it else null
        if ( result != null) unsafeFlow.emit(it)
    }
}
