/*
 * Forwards only EventFavoritesState.Processing values downstream; every other value is dropped and
 * emit returns at once.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class HandlePlainLoadingCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is EventFavoritesState.Processing) {
            downstream.emit(value)
        }
    }
}
