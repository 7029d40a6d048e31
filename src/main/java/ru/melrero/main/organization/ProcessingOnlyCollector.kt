/*
 * Forwards only Processing states to the wrapped collector; every other OrganizationState is
 * dropped without emitting anything.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

class ProcessingOnlyCollector(private val collector: FlowCollector<OrganizationState.Processing>) : FlowCollector<OrganizationState> {
    override suspend fun emit(value: OrganizationState) {
        if (value is OrganizationState.Processing) {
            collector.emit(value)
        }
    }
}
