/*
 * Fills an Input state with the organization types given at construction, via
 * inputOrganizationPossibleType. Any other state, including null, is returned unchanged.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.OrganizationType

class CreateOrganizationTypesProcessor(
    private val types: PersistentList<OrganizationType>
) {

    operator fun invoke(state: CreateOrganizationState?): CreateOrganizationState? =
        when (state) {
            is CreateOrganizationState.Input -> {
                state.inputOrganizationPossibleType(types)
            }
            else -> state
        }
}
