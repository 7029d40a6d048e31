/*
 * Adapts an untyped flow into a flow of Some values. Each collect call collects the upstream again
 * through the filtering collector.
 */
package ru.melrero.main.profile

import arrow.core.Some

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacancyFavoritesFragmentFilterIsInstanceFlow(
    private val upstream: Flow<Any?>,
) : Flow<Some<*>> {
    /**
     * Each collection builds a new filtering collector around the given collector. Filtering
     * happens while the upstream emits, so nothing is buffered.
     */
    override suspend fun collect(
        collector: FlowCollector<Some<*>>,
    ) = upstream.collect(VacancyFavoritesFragmentFilterIsInstanceCollector(collector))
}
