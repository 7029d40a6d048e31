package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

// Emits true while the categories of the filter are being loaded.
internal class LoadingFlagCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<VacanciesFilterState> {
    override suspend fun emit(value: VacanciesFilterState) {
        // One flag per state: DataLoading with categories in any other load state gives false, as
        // do all other states.
        collector.emit(
            value is VacanciesFilterState.DataLoading
                    &&
                    value.categoriesDataState is LoadDataPlainState.InProgress
        )
    }
}
