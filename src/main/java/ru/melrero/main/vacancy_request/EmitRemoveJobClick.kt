/*
 * Emits the clicked job entry's position into onRemoveJobClick from a coroutine.
 */
package ru.melrero.main.vacancy_request

internal suspend fun VacancyRequestFragment.emitRemoveJobClick(position: Int) {
    onRemoveJobClick.emit(position)
}
