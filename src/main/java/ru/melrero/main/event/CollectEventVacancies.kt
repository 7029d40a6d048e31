/*
 * Each vacancies state emitted by the view model is mapped to UI state and rendered; suspends
 * while collecting.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

internal suspend fun EventFragment.collectEventVacancies() {
    viewModel.eventVacanciesState
        .map { it.toUiState() }
        .collect { renderVacancies(it) }
}
