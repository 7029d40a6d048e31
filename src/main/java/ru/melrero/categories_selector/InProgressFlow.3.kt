package ru.melrero.categories_selector

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows any load-state flow to its InProgress values; other states are dropped rather than
 * converted.
 */
class InProgressFlow(
    private val upstream: Flow<LoadDataPlainState<*>>,
) : Flow<LoadDataPlainState.InProgress<*>> {

    override suspend fun collect(
        collector: FlowCollector<LoadDataPlainState.InProgress<*>>,
    ) {
        // Only in-progress states are passed on
        upstream.collect {
            if (it is LoadDataPlainState.InProgress<*>) {
                collector.emit(it)
            }
        }
    }
}
