/*
 * Wraps an upstream flow with ProcessingCollector, so collectors receive only its Processing
 * states, unchanged.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ProcessingCollector(collector))
    }
}
