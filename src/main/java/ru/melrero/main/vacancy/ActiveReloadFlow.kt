/*
 * Maps each vacancy state to a Boolean telling whether a foreground reload is running.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class ActiveReloadFlow(
    private val upstream: Flow<VacancyState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream value is converted and emitted as it arrives.
        upstream.collect(ActiveReloadFlowCollector(collector))
    }
}
