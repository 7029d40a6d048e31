/*
 * Narrows an upstream flow to its HoursState.Processing items by wrapping each collector in
 * ProcessingCollector when collection starts.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ProcessingCollector(collector))
    }

}
