/*
 * Lets only ProfilePersonalOrganizationState.Displaying values through to the wrapped collector.
 * Any other value is dropped without an emission.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector23(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ProfilePersonalOrganizationState.Displaying) unsafeFlow.emit(value)
    }
}
