/*
 * Sends the agent an update that loads data only from Idle; other states are returned unchanged.
 */
package ru.melrero.main.profile

internal suspend fun VacancyFavoritesFragment.loadIdle() {
    state.agent.send { state ->
        if (state is VacancyFavoritesState.Idle) {
            state.loadData()
        } else state
    }
}
