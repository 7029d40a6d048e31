package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Narrows a state flow to its Displaying states, keeping their order; each collect re-collects
 * upstream.
 */
internal class DisplayingFlow(
    private val flow: Flow<VacancyState>,
) : Flow<VacancyState.Displaying> {

    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying>) {
        flow.collect(DisplayingCollector(collector))
    }
}
