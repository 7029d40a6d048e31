/*
 * Hands a chosen location, which may be null, to an Input state's address update. Any other state
 * passes through unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.domain.common.Location

internal class SendAddressWhen(
    private val result: Location?
) {
    suspend operator fun invoke(it: EditOrganizationState): EditOrganizationState {
        return when (it) {
            is EditOrganizationState.Input -> it.inputOrganizationAddress(result)

            else -> it
        }
    }
}
