/*
 * Suspend reducer that marks a favorites load as failed, leaving any screen state other than
 * Processing unchanged.
 */
package ru.melrero.main.profile

internal class UpdateFailureLambda(
    private val error: Throwable,
) : suspend (VacancyFavoritesState) -> VacancyFavoritesState {
    override suspend operator fun invoke(
        state: VacancyFavoritesState,
    ): VacancyFavoritesState = when (state) {
        is VacancyFavoritesState.Processing -> state.copy(
            favoritesDataState = UpdateFailureState(error)(state.favoritesDataState),
        )
        else -> state
    }
}
