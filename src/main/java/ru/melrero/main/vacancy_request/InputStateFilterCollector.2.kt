package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

@Suppress("UNCHECKED_CAST")
class InputStateFilterCollector<T>(
    private val collector: FlowCollector<VacancyRequestState.Input?>
) : FlowCollector<VacancyRequestState> {

    override suspend fun emit(value: VacancyRequestState) {
        // Non-Input states are dropped rather than forwarded, so this collector never emits null
        // downstream.
        if (value is VacancyRequestState.Input) {
            collector.emit(value)
        }
    }
}
