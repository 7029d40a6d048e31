/*
 * A flow wrapper that collects the upstream state flow through
 * FavoritesProcessingObserveCollector, so the collector receives only Processing states.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesProcessingObserveFlow(
	private val upstream: Flow<VacancyFavoritesState>,
) : Flow<VacancyFavoritesState.Processing> {

	override suspend fun collect(collector: FlowCollector<VacancyFavoritesState.Processing>) {
		upstream.collect(FavoritesProcessingObserveCollector(collector))
	}
}
