/*
 * Declares a class that has no members or behaviour.
 */
package ru.melrero.main.vacancy_request.states

class VacancyRequestDataStateKt {
}
