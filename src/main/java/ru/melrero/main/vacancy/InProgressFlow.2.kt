package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy

/**
 * Narrows the wrapped flow to its InProgress states, so downstream code reads the identity without
 * casting.
 */
class InProgressFlow(
    private val flow: Flow<LoadDataByIdentityState<Vacancy, VacancyId>>,
) : Flow<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>> {

    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>>,
    ) = flow.collect(InProgressCollector(collector))
}
