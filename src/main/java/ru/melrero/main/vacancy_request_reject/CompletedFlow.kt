/*
 * Filters a stream of rejecting states down to its Completed values, emitting each match to the
 * collector as it arrives and dropping every other state.
 */
package ru.melrero.main.vacancy_request_reject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

class CompletedFlow(
    private val flow: Flow<VacancyRequestRejectingState>
) : Flow<VacancyRequestRejectingState.Completed> {
    override suspend fun collect(
        collector: FlowCollector<VacancyRequestRejectingState.Completed>
    ) {
        // Each collect call subscribes to the wrapped flow anew; nothing is cached between
        // collectors.
        flow.collect { value ->
            if (value is VacancyRequestRejectingState.Completed) {
                collector.emit(value)
            }
        }
    }
}
