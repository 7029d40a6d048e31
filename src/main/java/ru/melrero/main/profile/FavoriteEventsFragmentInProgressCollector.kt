/*
 * Flow collector that forwards only in-progress task states to the wrapped collector.
 */
package ru.melrero.main.profile

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventsFragmentInProgressCollector<in T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not TaskActionState.InProgress is dropped silently and nothing is
        // emitted.
        when (value) {
            is TaskActionState.InProgress<*> ->
                collector.emit(value)
        }
    }
}
