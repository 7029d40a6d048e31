/*
 * Immutable set of four flags; data class equality compares all four values.
 */
package ru.melrero.main.profile.organization

data class OrganizationStatusHelpRequest(
    val shouldHelpScreenShow: Boolean,
    val shouldClickOnEdit: Boolean,
    val shouldOpenVolunteerProfile: Boolean,
    val shouldOpenDeeplinkFromVolunteerProfile: Boolean
)
