/*
 * Forwards only VacancyRequestState.Input values to the wrapped collector, cast to T, and drops
 * other states, as Observe30Collector does.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class Observe31Collector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<VacancyRequestState> {
    override suspend fun emit(value: VacancyRequestState) {
        @Suppress("UNCHECKED_CAST")
        if (value is VacancyRequestState.Input) collector.emit(value as T)
    }
}
