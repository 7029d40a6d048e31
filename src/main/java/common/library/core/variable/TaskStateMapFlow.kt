/*
 * Exposes upstream as a flow of Option values: each collect wraps the collector in a
 * TaskStateMapCollector, which maps every value through toTaskState.
 */
package common.library.core.variable

import arrow.core.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskStateMapFlow<T, R>(
    private val upstream: Flow<T>,
    private val toTaskState: (T) -> R?
) : Flow<Option<R>> {
    override suspend fun collect(collector: FlowCollector<Option<R>>) {
        upstream.collect(TaskStateMapCollector(collector, toTaskState))
    }
}
