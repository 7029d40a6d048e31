/*
 * Sends a language-selection click to the fragment, tagged with the stored row index.
 */
package ru.melrero.main.vacancy_request

internal class SelectLanguageClickEmitter(
    private val fragment: VacancyRequestFragment,
    private val index: Int,
) {
    suspend fun emit() {
        fragment.onSelectLanguageClick.emit(index)
    }
}
