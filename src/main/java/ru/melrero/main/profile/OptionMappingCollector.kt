package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.vacancy.Vacancy

// Maps each upstream processing state to its favorites data state wrapped in an Option.
internal class OptionMappingCollector<T>(
    private val downstream: FlowCollector<Option<LoadDataPlainState<PersistentList<Vacancy>>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not VacancyFavoritesState.Processing fails the cast and throws, ending
        // collection. A null favoritesDataState becomes None.
        downstream.emit((value as VacancyFavoritesState.Processing).favoritesDataState.toOption())
    }
}
