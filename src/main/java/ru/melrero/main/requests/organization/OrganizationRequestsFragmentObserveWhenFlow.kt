/*
 * Wraps a Flow so that each collection goes through the Idle filter collector and delivers only
 * Idle states.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrganizationRequestsFragmentObserveWhenFlow<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(OrganizationRequestsFragmentObserveWhenCollector(collector))
    }
}
