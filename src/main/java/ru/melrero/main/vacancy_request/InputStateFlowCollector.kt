/*
 * Filters values of any type, forwarding only VacancyRequestState.Input instances to the wrapped
 * collector; everything else, null included, is silently dropped.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class InputStateFlowCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VacancyRequestState.Input) {
            collector.emit(value)
        }
    }
}
