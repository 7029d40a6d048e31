/*
 * Emits the clicked education entry's position into onRemoveEducationClick from a coroutine.
 */
package ru.melrero.main.vacancy_request

internal suspend fun VacancyRequestFragment.emitRemoveEducationClick(position: Int) {
    onRemoveEducationClick.emit(position)
}
