/*
 * Passes only RequestsState.Processing values from upstream to the collector and silently drops
 * all others.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ProcessingStateCollector(collector))
    }
}
