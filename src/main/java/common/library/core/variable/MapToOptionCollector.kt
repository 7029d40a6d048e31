/*
 * Maps each incoming value with toTaskState and emits the result as an Option, so the downstream
 * collector still receives one item per value.
 */
package common.library.core.variable

import arrow.core.Option
import arrow.core.toOption
import kotlinx.coroutines.flow.FlowCollector

class MapToOptionCollector<T : Any, R : Any>(
    private val collector: FlowCollector<Option<R>>,
    private val toTaskState: (T) -> R?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null mapper result becomes None instead of being skipped; a result of 5 becomes
        // Some(5).
        collector.emit(toTaskState(value).toOption())
    }
}
