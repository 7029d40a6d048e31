/*
 * Whether a vacancy request has been created yet, in two states.
 */
package ru.melrero.domain.vacancy

enum class VacancyRequestCreateStatus {
    NotCreated,
    Created,
}
