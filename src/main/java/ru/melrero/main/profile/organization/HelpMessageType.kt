/*
 * Six help message kinds, four named for organization states.
 */
package ru.melrero.main.profile.organization

enum class HelpMessageType {
    OrganizationOnModeration,
    OrganizationIsRejected,
    OrganizationIsPreparing,
    OrganizationIsBanned,
    NewVacancy,
    VolunteerDeeplink
}
