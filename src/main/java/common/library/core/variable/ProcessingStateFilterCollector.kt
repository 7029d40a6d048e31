package common.library.core.variable

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateFilterCollector<T>(
    private val downstream: FlowCollector<ProcessingState>
) : FlowCollector<T> {

    /**
     * Values of any other type are dropped silently, never converted or rejected.
     */
    override suspend fun emit(value: T) {
        if (value is ProcessingState) {
            downstream.emit(value)
        }
    }
}
