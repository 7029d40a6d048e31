package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states that are in processing.
internal class ProcessingStateFilter(
    private val downstream: FlowCollector<OrganizationState.Processing>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and all non-processing states are dropped; order is kept.
        if (value is OrganizationState.Processing) downstream.emit(value)
    }
}
