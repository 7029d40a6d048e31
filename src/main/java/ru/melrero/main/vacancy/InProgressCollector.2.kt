package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy

/**
 * Passes on only InProgress states; every other state is dropped and never reaches the wrapped
 * collector.
 */
class InProgressCollector(
    private val collector: FlowCollector<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>>,
) : FlowCollector<LoadDataByIdentityState<Vacancy, VacancyId>> {

    override suspend fun emit(value: LoadDataByIdentityState<Vacancy, VacancyId>) {
        if (value is LoadDataByIdentityState.InProgress) collector.emit(value)
    }
}
