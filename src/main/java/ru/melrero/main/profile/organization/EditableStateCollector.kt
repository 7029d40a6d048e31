/*
 * Forwards each profile organization state's isEditable flag to a Boolean collector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

internal class EditableStateCollector constructor(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProfilePersonalOrganizationState> {

    override suspend fun emit(value: ProfilePersonalOrganizationState) {
        // Any state other than Displaying fails the cast and throws.
        collector.emit((value as ProfilePersonalOrganizationState.Displaying).isEditable)
    }
}
