/*
 * Wraps a downstream collector and drops each value that is not an instance of processingType;
 * null is never an instance, so nulls are dropped.
 */
package common.library.core.variable

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values of the given type
class FilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val processingType: KClass<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(processingType.isInstance(value))
            collector.emit(value)
    }
}
