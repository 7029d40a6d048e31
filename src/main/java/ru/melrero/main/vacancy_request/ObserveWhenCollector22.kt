/*
 * Lets a flow of any element type feed a collector that accepts only Input states.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * A collector that passes on only the [VacancyRequestState.Input] values it receives.
 */
class ObserveWhenCollector22<T>(
    private val downstream: FlowCollector<VacancyRequestState.Input>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (value is VacancyRequestState.Input) {
            // The type check above guarantees this cast; null and every other value fall to the
            // false branch and are dropped.
            true -> downstream.emit(value as VacancyRequestState.Input)
            false -> Unit
        }
    }

}
