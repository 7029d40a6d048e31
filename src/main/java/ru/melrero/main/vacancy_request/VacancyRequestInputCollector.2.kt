package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestInputCollector<T> constructor(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every state other than Input is dropped and nothing is emitted for it.
        if (value is VacancyRequestState.Input) {
            collector.emit(value)
        }
    }
}
