/*
 * Drops nulls and passes every non-null value on, in order, to the wrapped collector.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) collector.emit(value)
    }
}
