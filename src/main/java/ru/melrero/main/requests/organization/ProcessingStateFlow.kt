/*
 * Wraps a flow of any values so that collecting it yields only Processing states.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps its collector in a new filtering collector.
        upstream.collect(collector = ProcessingStateCollector(downstream = collector))
    }
}
