/*
 * Wraps any flow and re-emits only its VacancyRequestState.Idle values, passing every collected
 * item through an IdleStateCollector filter.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class IdleStateFlow(
    private val source: Flow<*>
) : Flow<VacancyRequestState.Idle> {

    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Idle>) {
        source.collect(IdleStateCollector(collector))
    }
}
