package common.library.core.variable

import arrow.core.Option
import arrow.core.toOption
import kotlinx.coroutines.flow.FlowCollector

class TaskStateMapCollector<T, R>(
    private val downstream: FlowCollector<Option<R>>,
    private val toTaskState: (T) -> R?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // toOption turns a null result into None instead of dropping it, so every upstream value
        // emits once.
        downstream.emit(toTaskState(value).toOption())
    }
}
