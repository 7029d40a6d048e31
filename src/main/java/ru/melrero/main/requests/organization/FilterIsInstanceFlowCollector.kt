/*
 * Forwards each Some value unchanged to the downstream collector and drops None without emitting
 * anything, which narrows the element type from Option to Some.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlowCollector(private val unsafeFlow: FlowCollector<Some<OrganizationRequestsState.Processing>>) :
    FlowCollector<Option<OrganizationRequestsState.Processing>> {

    override suspend fun emit(value: Option<OrganizationRequestsState.Processing>) {
        // Generic arguments are erased at runtime, so this check only tests for Some; the
        // Processing element type is taken from the declared upstream type.
        if (value is Some<OrganizationRequestsState.Processing>) {
            unsafeFlow.emit(value)
        }
    }
}
