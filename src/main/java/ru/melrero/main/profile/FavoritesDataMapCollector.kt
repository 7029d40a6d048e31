/*
 * Unwraps each Processing state into the vacancy list it holds and passes that list downstream. It
 * counts on upstream having already let through only Loaded or Reloading data states, such as the
 * output of FavoritesProcessingFilterCollector.
 */
package ru.melrero.main.profile

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.vacancy.Vacancy

internal class FavoritesDataMapCollector(
	private val downstream: FlowCollector<PersistentList<Vacancy>>,
) : FlowCollector<VacancyFavoritesState.Processing> {

	override suspend fun emit(value: VacancyFavoritesState.Processing) {
		// Reloading still carries previousData, so the list stays available while new data loads.
		// Empty, Failed and Loading have no list, so they are routed to unreachable().
		val favoritesData = when (val state = value.favoritesDataState) {
			is LoadDataPlainState.Idle.Loaded -> state.data
			is LoadDataPlainState.InProgress.Reloading -> state.previousData
			is LoadDataPlainState.Idle.Empty,
			is LoadDataPlainState.Idle.Failed,
			is LoadDataPlainState.InProgress.Loading -> unreachable()
		}

		downstream.emit(favoritesData)
	}
}
