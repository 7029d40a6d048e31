package ru.melrero.main.events.events_map

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that are still in progress.
class LoadingStateCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other state is dropped rather than forwarded.
        if (value is LoadDataBySelectorState.InProgress<*, *>) {
            // T is erased, so this cast is unchecked.
            collector.emit(value as T)
        }
    }
}
