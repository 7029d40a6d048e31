/*
 * Filters a form state flow down to its Processing states. Each collect call collects the upstream
 * once, wrapping the collector in a ProcessingStateCollector.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class ProcessingStateFlow(private val upstream: Flow<VacancyRequestState>) : Flow<VacancyRequestState.Processing> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Processing>) {
        upstream.collect(ProcessingStateCollector(collector))
    }
}
