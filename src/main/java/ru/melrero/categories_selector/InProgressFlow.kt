package ru.melrero.categories_selector

import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only InProgress values from source and filters out everything else.
 * Each collection collects the wrapped flow again, keeping only its InProgress items.
 */
internal class InProgressFlow<T>(private val flow: Flow<Any?>) : Flow<TaskActionState.InProgress<T>>  {
    override suspend fun collect(collector: FlowCollector<TaskActionState.InProgress<T>>) {
        flow.collect(InProgressCollector(collector))
    }
}

/**
 * Narrows any load-state flow to its InProgress values; other states are dropped rather than
 * converted.
 */
class LoadInProgressFlow(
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
