/*
 * A cold flow that, on each collection, collects upstream through an ExecutionMapCollector, so
 * values arrive mapped and wrapped in an Option.
 */
package common.library.core.variable

import arrow.core.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExecutionMapFlow<T>(
    private val upstream: Flow<T>,
    private val toTaskState: (T) -> Any?,
) : Flow<Option<Any?>> {

    override suspend fun collect(collector: FlowCollector<Option<Any?>>) {
        upstream.collect(ExecutionMapCollector(collector, toTaskState))
    }
}
