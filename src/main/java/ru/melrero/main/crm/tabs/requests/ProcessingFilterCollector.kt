/*
 * Forwards the requestsFilter of each emitted state downstream.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

class ProcessingFilterCollector<T>(
    private val collector: FlowCollector<CrmRequestsFilter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream must emit only Processing states; any other value throws ClassCastException
        // here.
        val requestsFilter = (value as RequestsState.Processing).requestsFilter
        collector.emit(requestsFilter)
    }
}
