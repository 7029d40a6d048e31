/*
 * Narrows an untyped flow to its Processing states. Each collect wraps the downstream in a new
 * ProcessingForPageCollector, which drops all other values.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingForPageFlow(private val flow: Flow<Any?>) : Flow<RequestsState.Processing> {

    override suspend fun collect(collector: FlowCollector<RequestsState.Processing>) {
        flow.collect(ProcessingForPageCollector(collector))
    }
}
