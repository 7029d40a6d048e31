/*
 * Emits the clicked language entry's position into onRemoveLanguageClick from a coroutine.
 */
package ru.melrero.main.vacancy_request

internal suspend fun VacancyRequestFragment.emitRemoveLanguageClick(position: Int) {
    onRemoveLanguageClick.emit(position)
}
