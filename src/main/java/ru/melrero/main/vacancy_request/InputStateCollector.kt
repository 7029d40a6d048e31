package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

@Suppress("UNCHECKED_CAST")
class InputStateCollector<T>(
    private val collector: FlowCollector<VacancyRequestState.Input?>
) : FlowCollector<VacancyRequestState> {

    override suspend fun emit(value: VacancyRequestState) {
        // Any state other than Input is silently skipped, so downstream sees no null values.
        if (value is VacancyRequestState.Input) {collector.emit(value)}
        }
    }
