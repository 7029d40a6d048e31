/*
 * Converts each volunteers-count Loadable with toUiState and passes it on to the wrapped
 * collector. CountMapFlow uses it for this step.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState

/**
 * Maps [Loadable] into [LoadableUiState] and emits it.
 */
class CountMapCollector(
    private val collector: FlowCollector<LoadableUiState<Long>>
) : FlowCollector<Loadable<Long>> {

    /**
     * Returns after the downstream emit returns.
     */
    override suspend fun emit(value: Loadable<Long>) =
        collector.emit(value.toUiState())
}
