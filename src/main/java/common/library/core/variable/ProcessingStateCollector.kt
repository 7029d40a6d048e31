/*
 * Forwards only the flow values that are instances of one class, cast to it, to a wrapped
 * collector.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateCollector<Value, ProcessingState : Any>(
    private val collector: FlowCollector<ProcessingState>,
    private val processingStateClass: Class<ProcessingState>,
): FlowCollector<Value> {

    override suspend fun emit(value: Value) {
        // Null and values of other types are dropped.
        if (processingStateClass.isInstance(value)) {
            collector.emit(processingStateClass.cast(value))
        }
    }
}
