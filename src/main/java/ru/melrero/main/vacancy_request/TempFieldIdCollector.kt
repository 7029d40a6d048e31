/*
 * Maps each upstream value to the tempFieldId Option of an Input state and emits it downstream.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class TempFieldIdCollector<T>(
    private val collector: FlowCollector<Option<VacancyRequestFieldId>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast requires every value to be an Input, and any other state throws
        // ClassCastException here.
        collector.emit((value as VacancyRequestState.Input).tempFieldId)
    }
}
