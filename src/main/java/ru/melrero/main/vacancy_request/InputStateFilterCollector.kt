package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Passes on only the Input states, drops everything else.
internal class InputStateFilterCollector<T>(private val collector: FlowCollector<VacancyRequestState.Input>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values, null included, are skipped without error; no else branch is needed because
        // this when is a statement.
        when (value) {
            is VacancyRequestState.Input -> collector.emit(value)
        }
    }
}
