/*
 * Lists the two outcomes a vacancy request can report, None or Success.
 */
package ru.melrero.main.vacancy_request

enum class VacancyRequestResult {
  None, Success
}
