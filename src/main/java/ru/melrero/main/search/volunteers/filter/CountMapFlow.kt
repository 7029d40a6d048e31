/*
 * Adapts a Loadable count flow into the UI-state flow that CountCollectJob combines with the
 * filter state.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.api.replica.LoadableUiState

/**
 * Maps [Loadable] into [LoadableUiState] using [CountMapCollector].
 */
class CountMapFlow(
    private val flow: Flow<Loadable<Long>>
) : Flow<LoadableUiState<Long>> {

    /**
     * Every collect call collects the source anew through a fresh CountMapCollector.
     */
    override suspend fun collect(
        collector: FlowCollector<LoadableUiState<Long>>
    ) = flow.collect(CountMapCollector(collector))
}
