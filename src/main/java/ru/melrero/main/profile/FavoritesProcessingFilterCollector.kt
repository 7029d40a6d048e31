/*
 * Forwards a Processing state unchanged only when its favorites data is Loaded or Reloading. Every
 * other data state is dropped without emitting anything.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesProcessingFilterCollector(
	private val downstream: FlowCollector<VacancyFavoritesState.Processing>,
) : FlowCollector<VacancyFavoritesState.Processing> {

	override suspend fun emit(value: VacancyFavoritesState.Processing) {
		// These are the only two cases that hold a list, so later mapping never meets the cases it
		// routes to unreachable().
		if (
			value.favoritesDataState is LoadDataPlainState.Idle.Loaded ||
			value.favoritesDataState is LoadDataPlainState.InProgress.Reloading
		) {
			downstream.emit(value)
		}
	}
}
