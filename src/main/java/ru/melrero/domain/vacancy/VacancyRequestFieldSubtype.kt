/*
 * Optional refinement of a field's kind; Country is its only value.
 */
package ru.melrero.domain.vacancy

enum class VacancyRequestFieldSubtype {
    Country,
}
