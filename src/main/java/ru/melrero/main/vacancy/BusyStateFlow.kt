/*
 * Turns a vacancy state flow into a busy flag flow, wrapping each downstream collector so the
 * mapping runs per collection.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class BusyStateFlow(
    private val upstream: Flow<VacancyState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BusyStateCollector(collector))
    }
}
