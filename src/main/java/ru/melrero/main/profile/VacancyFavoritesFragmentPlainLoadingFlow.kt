/*
 * Narrows an untyped flow to Processing states. Each collection of the upstream is wrapped in the
 * plain-loading filtering collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacancyFavoritesFragmentPlainLoadingFlow(
    private val upstream: Flow<Any?>,
) : Flow<VacancyFavoritesState.Processing> {
    override suspend fun collect(
        collector: FlowCollector<VacancyFavoritesState.Processing>,
    ) = upstream.collect(VacancyFavoritesFragmentPlainLoadingCollector(collector))
}
