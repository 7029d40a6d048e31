package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Narrows a flow to Input states. The safe cast also drops null values.
 */
class InputStateCollector<T>(
    private val downstream: FlowCollector<VacancyRequestState.Input>,
) : FlowCollector<T> {

    // Only Input states are passed on; everything else is dropped.
    override suspend fun emit(value: T) = with(value as? VacancyRequestState.Input) {
        when {
            this != null -> downstream.emit(this)
            else -> Unit
        }
    }
}
