/*
 * Exposes a nullable flow as a non-null one by dropping null items, restarting the source on each
 * collect.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class NonNullFlow<T>(private val source: Flow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = this.source.filterNotNull().collect(collector)
}
