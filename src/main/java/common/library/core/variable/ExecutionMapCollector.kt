/*
 * Maps each received value through toTaskState and forwards it downstream as an Option.
 */
package common.library.core.variable

import arrow.core.Option
import arrow.core.toOption
import kotlinx.coroutines.flow.FlowCollector

class ExecutionMapCollector<T>(
    private val collector: FlowCollector<Option<Any?>>,
    private val toTaskState: (T) -> Any?,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val execution = toTaskState(value)
        // A null mapping becomes None, anything else becomes Some.
        collector.emit(execution.toOption() as Option<Any?>)
    }
}
