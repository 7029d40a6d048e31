/*
 * Collects its source through ProcessCollector on each collect, so only
 * LocationPermissionState.Process values reach the collector.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ProcessCollector(collector))
    }
}
