/*
 * Maps each upstream value to its Processing state's vacanciesDataState wrapped in an Option and
 * emits it downstream, one output per input.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

internal class ProcessingVacanciesCollector<T>(
    private val collector: FlowCollector<Option<LoadDataByIdentityState<OrganizationEventsData, OrganizerId>>>
) : FlowCollector<T> {
    /**
     * Every value must be a Processing state, or the cast throws ClassCastException; toOption
     * gives None when the vacancies state is null.
     */
    override suspend fun emit(value: T) =
        collector.emit((value as OrganizationRequestsState.Processing).vacanciesDataState.toOption())
}
