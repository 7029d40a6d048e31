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
