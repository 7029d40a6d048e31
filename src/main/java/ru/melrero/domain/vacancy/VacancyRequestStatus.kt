/*
 * Two-state flag telling whether a vacancy request can be created.
 */
package ru.melrero.domain.vacancy

enum class VacancyRequestStatus {
    CanCreate,
    CannotCreate,
}
