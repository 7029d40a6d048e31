package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Passes on only the values that are in the Idle state.
internal class IdleStateCollector(
    private val collector: FlowCollector<VacancyRequestState.Idle>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Non-Idle values, null included, are dropped silently, so the downstream collector never
        // sees a failed cast.
        if (value is VacancyRequestState.Idle) {
            collector.emit(value)
        }
    }
}
