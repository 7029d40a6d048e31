/*
 * Checks the runtime type of each value against Idle, so it can wrap a collector of any T; other
 * values are dropped without error.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

// Passes on only idle states.
internal class ObserveWhenIdleCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is VacanciesFilterState.Idle) {
            collector.emit(value)
        }
    }
}
