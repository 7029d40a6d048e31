package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Each collect starts its own upstream collection, and non-Input states never reach the collector.
 */
internal class InputStateFlow(private val upstream: Flow<VacancyRequestState>) : Flow<VacancyRequestState.Input> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        return upstream.collect(InputStateCollector(collector))
    }
}
