/*
 * Models the create-organization form as a sealed state: Idle leaves only through process, which
 * yields an empty Input, and each Input setter returns a modified copy, so callers must keep the
 * returned value.
 */
package ru.melrero.main.profile.becomeOrganizator

import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location

sealed class CreateOrganizationState {

    data object Idle : CreateOrganizationState() {

        fun process(): CreateOrganizationState = Input()
    }

    data class Input(
        val name: String = "",
        val fullName: String = "",
        val possibleTypes: List<OrganizationType> = listOf(),
        val type: OrganizationType? = null,
        val country: Location? = null,
        val address: Location? = null,
        val email: String = "",
        val isProcessingPersonalDataSelected: Boolean = false,
        val isMailingSelected: Boolean = true,
    ) : CreateOrganizationState() {

        /**
         * Also sets fullName to the same text, so any earlier separate full name is overwritten on
         * each name edit.
         */
        fun inputOrganizationName(name: String): Input = copy(
            name = name,
            fullName = name,
        )

        fun inputOrganizationPossibleType(types: List<OrganizationType>) = copy(
            possibleTypes = types
        )

        /**
         * Matches by exact title in possibleTypes; if nothing matches, or the list is still empty,
         * type becomes null instead of keeping the previous choice.
         */
        fun inputOrganizationType(type: String): Input {
            val select = possibleTypes.find { it.title == type }
            return copy(type = select)
        }

        fun inputOrganizationCountry(country: Location?): Input = copy(
            country = country,
        )

        // The chosen address also replaces the country.
        fun inputOrganizationAddress(address: Location?): Input = copy(
            country = address,
            address = address,
        )

        fun inputOrganizationEmail(email: String): Input = copy(
            email = email,
        )

        fun inputProcessingPersonalData(isSelected: Boolean): Input = copy(
            isProcessingPersonalDataSelected = isSelected,
        )

        /**
         * Mailing starts selected by default, unlike the personal-data flag, so false must be
         * passed to opt out.
         */
        fun inputMailing(isSelected: Boolean): Input = copy(
            isMailingSelected = isSelected,
        )
    }
}
