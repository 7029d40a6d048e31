package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Passes on only the Input states of the upstream flow; all other values are dropped. Each collect
 * call starts its own upstream collection.
 */
class InputStateFlow(
    private val upstream: Flow<*>
) : Flow<VacancyRequestState.Input> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        upstream.collect(InputStateCollector<Any?>(collector))
    }
}
