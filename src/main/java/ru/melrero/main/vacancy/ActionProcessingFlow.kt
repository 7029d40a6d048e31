package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Reactive collection of vacancy states on action processing.
 *
 * @param upstream Upstream reactive collection of states.
 */
class ActionProcessingFlow(
    private val upstream: Flow<Any>
) : Flow<VacancyState.AddOrRemoveFavoriteProcessing> {

    /**
     * Collect values from the flow and filter only processing
     * action states.
     *
     * @param collector the unique target collector
     */
    override suspend fun collect(collector: FlowCollector<VacancyState.AddOrRemoveFavoriteProcessing>) =
        upstream.collect(ActionProcessingCollector(collector))
}
