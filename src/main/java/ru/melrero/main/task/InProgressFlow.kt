/*
 * Presents an untyped flow as a Flow<T> by routing each collection through InProgressCollector, so
 * only InProgress values reach the collector.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressFlow<T>(
    private val upstream: Flow<Any?>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(InProgressCollector(collector))
    }
}
