/*
 * Narrows the general favorites state stream to Processing states. It forwards those unchanged and
 * drops every other state.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesProcessingObserveCollector(
	private val downstream: FlowCollector<VacancyFavoritesState.Processing>,
) : FlowCollector<VacancyFavoritesState> {

	override suspend fun emit(value: VacancyFavoritesState) {
		if (value is VacancyFavoritesState.Processing) downstream.emit(value)
	}
}
