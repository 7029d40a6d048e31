package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class InputStateFlow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<VacancyRequestState.Input?> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input?>) {
        // Each collection re-collects upstream and passes on only its Input states, never null.
        upstream.collect(InputStateCollector<VacancyRequestState>(collector))
    }
}
