/*
 * Wraps a state flow so that its collectors receive only Processing states. Each value is routed
 * through ProcessingFilterCollector.
 */
package ru.melrero.main.crm.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ObserveWhenFlow(private val flow: Flow<CrmVolunteerRequestState>) : Flow<CrmVolunteerRequestState> {
    override suspend fun collect(collector: FlowCollector<CrmVolunteerRequestState>) {
        flow.collect(ProcessingFilterCollector(collector))
    }
}
