/*
 * Narrows a VacancyRequestState stream to its input states: each collect wraps the downstream
 * collector in VacancyObserveWhenCollector, which drops every non-input value.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class VacancyObserveWhenFlow(private val flow: Flow<VacancyRequestState>) :
    Flow<VacancyRequestState.Input> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        flow.collect(VacancyObserveWhenCollector(collector))
    }
}
