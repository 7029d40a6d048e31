/*
 * Forwards Processing states downstream and discards all other values. It filters exactly like
 * VacancyFavoritesFragmentObserveWhenCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class VacancyFavoritesFragmentPlainLoadingCollector(
    private val downstream: FlowCollector<VacancyFavoritesState.Processing>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        if (value is VacancyFavoritesState.Processing) {
            downstream.emit(value)
        } else Unit
}
