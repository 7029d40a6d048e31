/*
 * Forwards the vacancy of each upstream input state to the wrapped collector; a value that is not
 * VacancyRequestState.Input fails the cast with ClassCastException.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyMapCollector<T>(private val collector: FlowCollector<Vacancy>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as VacancyRequestState.Input).vacancy)
    }
}
