/*
 * Wraps a VacancyRequestState flow as a Flow<Any> that yields only Input states, filtering through
 * Observe30Collector on each collect.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class Observe30Flow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(Observe30Collector(collector))
    }
}
