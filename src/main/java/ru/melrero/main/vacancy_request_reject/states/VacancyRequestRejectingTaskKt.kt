/*
 * Declares a class with no members, parameters or behavior.
 */
package ru.melrero.main.vacancy_request_reject.states

class VacancyRequestRejectingTaskKt {

}
