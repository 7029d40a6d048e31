/*
 * Sends the agent an update that refreshes only a Processing state; other states are returned
 * unchanged.
 */
package ru.melrero.main.profile

internal suspend fun VacancyFavoritesFragment.refreshProcessing() {
    state.agent.send { state ->
        if (state is VacancyFavoritesState.Processing) {
            state.refresh()
        } else state
    }
}
