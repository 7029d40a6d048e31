/*
 * Enumerates the fields of a vacancy request rejection; Reason is the only constant.
 */
package ru.melrero.main.vacancy_request_reject

enum class VacancyRequestRejectField {

    Reason
}
