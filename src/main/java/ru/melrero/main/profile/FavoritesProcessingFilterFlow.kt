/*
 * A cold flow: each collect wraps the collector in FavoritesProcessingFilterCollector, so only
 * Loaded or Reloading Processing states reach the collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesProcessingFilterFlow(
	private val upstream: Flow<VacancyFavoritesState.Processing>,
) : Flow<VacancyFavoritesState.Processing> {

	override suspend fun collect(collector: FlowCollector<VacancyFavoritesState.Processing>) {
		upstream.collect(FavoritesProcessingFilterCollector(collector))
	}
}
