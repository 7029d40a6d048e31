/*
 * Filters emitted values by their runtime type before they reach a wrapped collector.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.FlowCollector

// Forwards only Idle states to the downstream collector.
class OrganizationRequestsFragmentObserveWhenCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type are dropped silently, with nothing emitted.
        when (value) {
            is OrganizationRequestsState.Idle -> collector.emit(value)
            else -> Unit
        }
    }
}
