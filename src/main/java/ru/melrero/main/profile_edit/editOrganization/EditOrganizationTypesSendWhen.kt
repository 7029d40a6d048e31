/*
 * Adds a fixed list of organization types to the possible types of an Input state; any other state
 * is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.OrganizationType

class EditOrganizationTypesSendWhen(
    private val types: PersistentList<OrganizationType>,
) : suspend (EditOrganizationState) -> EditOrganizationState {
    override suspend fun invoke(state: EditOrganizationState): EditOrganizationState {
        return if (state is EditOrganizationState.Input) {
            // The persistent list is passed through as it is, with no conversion.
            state.addPossibleTypes(types)
        } else {
            state
        }
    }
}
