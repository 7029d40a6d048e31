/*
 * Holds an organizer's aggregate counts, rating and hours; every field is nullable, so any figure
 * may be absent.
 */
package ru.melrero.domain

data class OrganizerStatistic(
    val projectsCount: Int?,
    val volunteersCount: Int?,
    val organizerRatingCount: Int?,
    val assistantsCount: Int?,
    val vacanciesCount: Int?,
    val acceptedVacancyRequestsCount: Int?,
    val volunteersWithHoursCount: Int?,
    val eventsCount: Int?,
    val rating: Float?,
    val hours: Int?,
)
