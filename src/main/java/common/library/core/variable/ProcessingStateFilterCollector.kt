/*
 * Forwards to the downstream collector only the values that are instances of the given class, cast
 * to that type.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateFilterCollector<T, ProcessingState : Any>(
    private val downstream: FlowCollector<ProcessingState>,
    private val processingStateClass: Class<ProcessingState>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // isInstance is false for null, so null values are dropped too.
        if (processingStateClass.isInstance(value)) {
            downstream.emit(processingStateClass.cast(value))
        }
    }
}
