/*
 * Forwards only VacancyFavoritesState.Processing values to the downstream collector. Every other
 * upstream value is silently dropped.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class VacancyFavoritesFragmentObserveWhenCollector(
    private val downstream: FlowCollector<VacancyFavoritesState.Processing>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        if (value is VacancyFavoritesState.Processing) {
            downstream.emit(value)
        } else Unit
}
