/*
 * A state transformer that calls refresh on a Completed.FavoriteSuccess vacancy state and returns
 * every other state unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal class FavoriteSuccessRefresh : suspend (VacancyState) -> VacancyState {
    override suspend fun invoke(currentState: VacancyState): VacancyState {
        return if (currentState is VacancyState.Completed.FavoriteSuccess) {
            currentState.refresh()
        } else {
            currentState
        }
    }
}
