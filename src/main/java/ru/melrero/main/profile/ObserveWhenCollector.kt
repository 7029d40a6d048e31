/*
 * Passes only EventFavoritesState.Processing values to the downstream collector and ignores all
 * others, the same filter as HandlePlainLoadingCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is EventFavoritesState.Processing) {
            downstream.emit(value)
        }
    }
}
