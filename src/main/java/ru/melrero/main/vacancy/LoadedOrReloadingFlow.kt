/*
 * Maps each vacancy state to whether its vacancy data is loaded or reloading.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class LoadedOrReloadingFlow(
    private val upstream: Flow<VacancyState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The upstream must hold only Displaying states, because the collector casts each value.
        upstream.collect(LoadedOrReloadingFlowCollector(collector))
    }
}
