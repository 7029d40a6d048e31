package common.library.core.variable

import arrow.core.Option
import arrow.core.toOption

import kotlinx.coroutines.flow.FlowCollector

class TaskStateMapCollector<T, R>(
    private val downstream: FlowCollector<Option<R>>,
    private val toTaskState: (T) -> R
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null mapping result becomes None instead of being dropped, so every upstream value
        // emits once.
        downstream.emit(toTaskState(value).toOption())
    }
}
