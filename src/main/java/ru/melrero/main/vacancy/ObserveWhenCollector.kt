package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Wrapper around target collector that emits only
 * displaying states.
 */
class ObserveWhenCollector(
    private val downstream: FlowCollector<VacancyState.Displaying>
) : FlowCollector<Any> {

    /**
     * Emit value from flow and filter only displaying states.
     *
     * @param value next emitted value from flow
     */
    override suspend fun emit(value: Any) {
        // Any value that is not a displaying state is dropped silently, so downstream receives
        // nothing for it.
        if (value is VacancyState.Displaying) downstream.emit(value)
    }
}
