/*
 * Forwards only Displaying states to a collector of Any? and drops every other value without
 * error.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class ProfilePersonalOrganizationObserveWhenCollector<T>(

    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The is check also smart-casts the value, so a non-Displaying value causes no emission.
        if (value is ProfilePersonalOrganizationState.Displaying)
            collector.emit(value)
    }
}
