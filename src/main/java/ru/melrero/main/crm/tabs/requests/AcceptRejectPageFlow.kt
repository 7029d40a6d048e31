package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AcceptRejectPageFlow(private val flow: Flow<Any?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect wraps the downstream in a new AcceptRejectPageCollector instance.
        flow.collect(AcceptRejectPageCollector(collector))
    }
}
