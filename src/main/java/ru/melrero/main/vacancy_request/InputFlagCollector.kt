/*
 * Turns every upstream value into a Boolean that is true only when the value is a
 * VacancyRequestState.Input.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class InputFlagCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value is VacancyRequestState.Input))
    }
}
