/*
 * Wraps an upstream flow of displaying states so each collector sees only the items the filter
 * collector lets through.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class VacancyDisplayingFilterFlow(
    private val upstream: Flow<VacancyState.Displaying>
) : Flow<VacancyState.Displaying> {

    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying>) {
        // Each collect call wraps its own collector in a new filter collector.
        upstream.collect(VacancyDisplayingFilterCollector(collector))
    }
}
