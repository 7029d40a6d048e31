/*
 * Narrows an untyped flow to its Processing states. Each collect wraps the downstream in a new
 * ProcessingForRenderCollector, which drops all other values.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingForRenderFlow(private val flow: Flow<Any?>) : Flow<RequestsState.Processing> {

    override suspend fun collect(collector: FlowCollector<RequestsState.Processing>) {
        flow.collect(ProcessingForRenderCollector(collector))
    }
}
