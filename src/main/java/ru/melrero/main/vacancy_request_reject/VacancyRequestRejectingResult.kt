/*
 * Outcome handed back to the calling screen through the fragment result.
 */
package ru.melrero.main.vacancy_request_reject

enum class VacancyRequestRejectingResult {
    Success,
    None
}
