/*
 * Wraps a flow so that each collector sees only its RequestsState.Processing emissions, filtered
 * by ObserveWhenCollector.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>,
    ) = source.collect(
        ObserveWhenCollector(collector)
    )
}
