/*
 * Forwards the isOrganizationDataExpanded flag of each upstream value to a Boolean collector; any
 * non-Input value makes the cast throw.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedFlagCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as EditOrganizationState.Input).isOrganizationDataExpanded)
    }
}
