/*
 * Passes on only values that are Processing form states and drops all others, so the downstream
 * receives the Processing subtype.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class ProcessingStateCollector<T>(private val downstream: FlowCollector<VacancyRequestState.Processing>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyRequestState.Processing) downstream.emit(value)
    }
}
