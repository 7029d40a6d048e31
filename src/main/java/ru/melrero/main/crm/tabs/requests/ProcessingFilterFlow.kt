/*
 * Exposes each upstream state's filter as a flow by wrapping collectors; a ProcessingStateFlow
 * upstream meets the cast's Processing-only rule.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

class ProcessingFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<CrmRequestsFilter> {
    override suspend fun collect(collector: FlowCollector<CrmRequestsFilter>) {
        upstream.collect(ProcessingFilterCollector(collector))
    }
}
