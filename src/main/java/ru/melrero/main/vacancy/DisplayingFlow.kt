/*
 * Wraps a vacancy state flow so each collection routes values through a filtering collector that
 * passes on only displaying states.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class DisplayingFlow(
    private val upstream: Flow<VacancyState>,
) : Flow<VacancyState.Displaying> {

    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying>) {
        // A state the filter rejects never reaches the collector, and a non-displaying state fails
        // the filter's cast.
        upstream.collect(DisplayingFilterCollector(collector))
    }
}

class DisplayingStatesFlow(
    private val upstream: Flow<VacancyState>
) : Flow<VacancyState.Displaying> {
    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying>) {
        upstream.collect(DisplayingFilter(collector))
    }
}
