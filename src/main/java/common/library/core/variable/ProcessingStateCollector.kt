package common.library.core.variable

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateCollector<Value>(
    private val collector: FlowCollector<ProcessingState>
): FlowCollector<Value> {

    override suspend fun emit(value: Value) {
        // Other values are dropped and never reach the downstream collector.
        if (value is ProcessingState) {
            collector.emit(value)
        }
    }
}
