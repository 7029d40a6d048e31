/*
 * Wraps a flow of Processing states so that each collect runs it through a
 * FavoritesDataMapCollector, which yields a flow of vacancy lists.
 */
package ru.melrero.main.profile

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.vacancy.Vacancy

internal class FavoritesDataMapFlow(
	private val upstream: Flow<VacancyFavoritesState.Processing>,
) : Flow<PersistentList<Vacancy>> {

	override suspend fun collect(collector: FlowCollector<PersistentList<Vacancy>>) {
		upstream.collect(FavoritesDataMapCollector(collector))
	}
}
