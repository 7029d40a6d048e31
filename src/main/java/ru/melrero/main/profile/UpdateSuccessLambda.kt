/*
 * Suspend reducer that applies a loaded favorites list to the screen state, following the same
 * shape as UpdateFailureLambda but delegating to UpdateSuccessState.
 */
package ru.melrero.main.profile

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.common.vacancy.Vacancy

internal class UpdateSuccessLambda(
    private val result: PersistentList<Vacancy>,
) : suspend (VacancyFavoritesState) -> VacancyFavoritesState {
    override suspend operator fun invoke(
        state: VacancyFavoritesState,
    ): VacancyFavoritesState = when (state) {
        is VacancyFavoritesState.Processing -> state.copy(
            favoritesDataState = UpdateSuccessState(result)(state.favoritesDataState),
        )
        else -> state
    }
}
