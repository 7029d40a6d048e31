package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestInputCollector<T>(private val collector: FlowCollector<VacancyRequest>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: any value that is not Input, null included, throws ClassCastException
        // here.
        collector.emit((value as VacancyRequestState.Input).vacancyRequest)
    }
}

/**
 * Drops every value that is not an Input; Input values are passed on as they are.
 */
internal class VacancyRequestInputFilterCollector<T>(
    private val downstream: FlowCollector<VacancyRequestState.Input>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every state other than Input is dropped and nothing is emitted for it.
        if (value is VacancyRequestState.Input) {
            downstream.emit(value)
        }
    }
}
