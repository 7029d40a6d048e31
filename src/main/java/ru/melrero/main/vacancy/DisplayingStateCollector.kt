package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class DisplayingStateCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    // Only displaying states are passed on.
    override suspend fun emit(value: Any?) {
        // Null and other values are silently dropped rather than causing an error.
        if (value is VacancyState.Displaying) {
            downstream.emit(value)
        }
    }
}
