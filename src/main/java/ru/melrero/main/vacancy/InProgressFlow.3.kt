package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

class InProgressFlow(
    private val upstream: Flow<LoadDataByIdentityState<VacancyRequest, VacancyId>>
) : Flow<LoadDataByIdentityState.InProgress<VacancyRequest, VacancyId>> {
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState.InProgress<VacancyRequest, VacancyId>>
    ) = upstream.collect(InProgressFilter(collector))
}
