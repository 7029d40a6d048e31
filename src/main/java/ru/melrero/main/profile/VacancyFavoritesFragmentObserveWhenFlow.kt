/*
 * Narrows an untyped flow to Processing states. Each collect call routes the upstream through the
 * matching filtering collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacancyFavoritesFragmentObserveWhenFlow(
    private val upstream: Flow<Any?>,
) : Flow<VacancyFavoritesState.Processing> {
    override suspend fun collect(
        collector: FlowCollector<VacancyFavoritesState.Processing>,
    ) = upstream.collect(VacancyFavoritesFragmentObserveWhenCollector(collector))
}
