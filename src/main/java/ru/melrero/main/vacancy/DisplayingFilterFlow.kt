/*
 * Adapts a flow of nullable VacancyState into a flow of VacancyState.Displaying by collecting the
 * upstream through a DisplayingFilterFlowCollector wrapped around the downstream collector.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy.states.VacancyState

class DisplayingFilterFlow(
    val upstream: Flow<VacancyState?>
) : Flow<VacancyState.Displaying?> {
    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying?>) {
        upstream.collect(DisplayingFilterFlowCollector(collector))
    }
}
