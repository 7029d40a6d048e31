/*
 * Lets a collector that accepts only in-progress request states read a stream of any request
 * state. In-progress values are forwarded and the rest are dropped without notice.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

class InProgressFilter(
    private val collector: FlowCollector<LoadDataByIdentityState.InProgress<VacancyRequest, VacancyId>>
) : FlowCollector<LoadDataByIdentityState<VacancyRequest, VacancyId>> {
    override suspend fun emit(value: LoadDataByIdentityState<VacancyRequest, VacancyId>) {
        if (value is LoadDataByIdentityState.InProgress)
            collector.emit(value)
    }
}
