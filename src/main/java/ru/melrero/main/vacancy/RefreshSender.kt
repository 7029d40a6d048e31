/*
 * Has the state agent refresh its current state only when displaying.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal suspend fun VacancyFragment.refreshDisplaying() {
    state.agent.send(VacancyState::sendWhenDisplaying)
}
