/*
 * Narrows an untyped upstream flow to VacancyRequestState.Input values, forwarding matches in
 * order and dropping everything else. Each collect call collects the upstream anew.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class InputFilterFlow(
    private val upstream: Flow<Any>
) : Flow<VacancyRequestState.Input> {

    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        upstream.collect(
            object : FlowCollector<Any> {
                override suspend fun emit(value: Any) {
                    // The is-check smart-casts the value, so no failing cast can occur here.
                    if (value is VacancyRequestState.Input) { collector.emit(value) }
                }
            }
        )
    }
}
