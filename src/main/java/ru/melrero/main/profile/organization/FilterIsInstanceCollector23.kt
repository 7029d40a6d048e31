/*
 * Passes only ProfilePersonalOrganizationState.Displaying values on to the wrapped collector and
 * drops every other value without emitting it.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector23(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ProfilePersonalOrganizationState.Displaying) unsafeFlow.emit(value)
    }
}
