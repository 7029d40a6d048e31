package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy

class VacancyDataCollector(
    private val downstream: FlowCollector<Vacancy>
) : FlowCollector<LoadDataByIdentityState<Vacancy, VacancyId>> {

    override suspend fun emit(value: LoadDataByIdentityState<Vacancy, VacancyId>) {
        // Loading, error or any other non-Loaded state throws ClassCastException, stopping the
        // flow.
        val data = (value as LoadDataByIdentityState.Idle.Loaded).data
        downstream.emit(data)
    }
}
