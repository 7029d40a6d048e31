/*
 * Applies the fixed location to an Input state through inputOrganizationAddress and returns any
 * other state unchanged.
 */
package ru.melrero.main.profile.becomeOrganizator

import ru.melrero.domain.common.Location

class SendWhenLocationLambda(
    private val location: Location,
) {

    suspend operator fun CreateOrganizationState.invoke() = when (this) {
        is CreateOrganizationState.Input -> {
            inputOrganizationAddress(location)
        }

        else -> this
    }
}
