/*
 * Flow collector wrapper that forwards only values that are
 * ProfilePersonalOrganizationState.Displaying and drops every other value without emitting.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class DisplayingFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The check is made on the runtime value, so T can be any supertype of Displaying.
        when (value) {
            is ProfilePersonalOrganizationState.Displaying -> {
                downstream.emit(value)
            }
            else -> {
                //no-op
            }
        }
    }
}
