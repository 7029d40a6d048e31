/*
 * Adapts a flow of vacancy states into a flow of check-in-processing states by sending upstream
 * values through ProcessingStateCollector.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class ProcessingStateFlow(
    private val upstream: Flow<VacancyState>
) : Flow<VacancyState.CheckInProcessing> {

    override suspend fun collect(collector: FlowCollector<VacancyState.CheckInProcessing>) {
        // Each call collects upstream anew.
        upstream.collect(ProcessingStateCollector(collector))
    }
}
