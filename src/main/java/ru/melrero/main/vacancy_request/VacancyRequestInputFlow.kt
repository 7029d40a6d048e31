/*
 * Two flow wrappers: one maps each upstream value to the vacancy request inside it, the other
 * drops every non-Input value, so the filter placed upstream of the mapper yields requests only.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestInputFlow(private val flow: Flow<Any?>) :
    Flow<VacancyRequest> {
    override suspend fun collect(collector: FlowCollector<VacancyRequest>) {
        // The collector casts each value to Input, so any other upstream value throws a
        // ClassCastException.
        flow.collect(VacancyRequestInputCollector(collector))
    }
}

internal class VacancyRequestInputFilterFlow(
    private val upstream: Flow<*>
) : Flow<VacancyRequestState.Input> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        upstream.collect(VacancyRequestInputFilterCollector<Any?>(collector))
    }
}
