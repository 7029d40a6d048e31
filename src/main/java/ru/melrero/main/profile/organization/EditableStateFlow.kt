/*
 * Exposes a profile organization state flow as a Boolean flow of isEditable values.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditableStateFlow constructor(
    private val source: Flow<ProfilePersonalOrganizationState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream states must all be Displaying, because the wrapping collector casts each one.
        source.collect(EditableStateCollector(collector))
    }
}
