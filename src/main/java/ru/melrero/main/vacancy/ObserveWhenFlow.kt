package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Reactive Kotlin flow to observe states when data displayed.
 */
class ObserveWhenFlow(
    private val upstream: Flow<Any>
) : Flow<VacancyState.Displaying> {

    /**
     * Collects values from the flow and filter only displaying states.
     *
     * @param collector the unique target collector
     */
    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying>) =
        upstream.collect(ObserveWhenCollector(collector))
}
