/*
 * Forwards only Processing states to the wrapped collector and drops every other OrganizationState
 * value without emitting anything.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFilterCollector(
        private val collector: FlowCollector<OrganizationState.Processing>
) : FlowCollector<OrganizationState> {

    override suspend fun emit(value: OrganizationState) {
        when (value) {
            is OrganizationState.Processing -> collector.emit(value)
            else -> Unit
        }
    }
}
