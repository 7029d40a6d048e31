/*
 * Forwards only Displaying states to the downstream collector and drops every other state. As a
 * result, this stage never emits null.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenCollector(private val collector: FlowCollector<ProfilePersonalOrganizationState.Displaying?>) :
    FlowCollector<ProfilePersonalOrganizationState> {
    override suspend fun emit(value: ProfilePersonalOrganizationState) {
        if (value is ProfilePersonalOrganizationState.Displaying) {
            collector.emit(value)
        }
    }
}
