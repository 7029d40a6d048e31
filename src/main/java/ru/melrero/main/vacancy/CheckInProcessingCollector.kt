/*
 * Passes on only CheckInProcessing states and drops every other value without emitting anything.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class CheckInProcessingCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyState.CheckInProcessing) {
            collector.emit(value)
        }
    }
}
