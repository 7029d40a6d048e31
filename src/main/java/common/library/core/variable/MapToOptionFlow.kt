/*
 * Builds a flow of Option<R> from a flow of T; nothing runs until collect, which wraps the
 * downstream collector in MapToOptionCollector.
 */
package common.library.core.variable

import arrow.core.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToOptionFlow<T : Any, R : Any>(
    private val flow: Flow<T>,
    private val toTaskState: (T) -> R?
) : Flow<Option<R>> {
    override suspend fun collect(collector: FlowCollector<Option<R>>) {
        flow.collect(MapToOptionCollector(collector, toTaskState))
    }
}
