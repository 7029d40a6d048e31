/*
 * State for OrganizationType: OrganizerTypeId and title, built only within this module.
 */
package ru.melrero.domain

data class OrganizationTypeData
    internal constructor(
        val id: OrganizerTypeId,
        val title: String
)
