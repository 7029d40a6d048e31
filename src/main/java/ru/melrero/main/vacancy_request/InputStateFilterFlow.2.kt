package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class InputStateFilterFlow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<VacancyRequestState.Input?> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input?>) {
        // Each collect call starts a fresh upstream collection that emits only the Input states.
        upstream.collect(InputStateFilterCollector<VacancyRequestState>(collector))
    }
}
