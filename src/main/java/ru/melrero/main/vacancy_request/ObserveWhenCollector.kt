/*
 * Wraps a collector of Completed states and forwards a value only when it is a Completed; any
 * other value is dropped without error.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState.Completed

// Passes on only completed states.
internal class ObserveWhenCollector<T>(
    private val collector: FlowCollector<Completed>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Completed) {
            collector.emit(value)
        }
    }
}
