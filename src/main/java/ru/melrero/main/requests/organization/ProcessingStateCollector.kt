/*
 * Forwards only the values that are OrganizationRequestsState.Processing.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Other values are dropped without emitting, so the downstream sees fewer items.
        if (value is OrganizationRequestsState.Processing) downstream.emit(value = value)
    }
}
