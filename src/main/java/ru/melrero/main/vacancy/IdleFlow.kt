/*
 * Narrows a flow of vacancy states to its idle states by collecting the source through an
 * IdleCollector, anew on each collect.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class IdleFlow(
    private val flow: Flow<VacancyState>,
) : Flow<VacancyState.Idle> {

    override suspend fun collect(collector: FlowCollector<VacancyState.Idle>) {
        flow.collect(IdleCollector(collector))
    }
}
