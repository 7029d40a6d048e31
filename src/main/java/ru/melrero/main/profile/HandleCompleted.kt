/*
 * Returns a finished favorites state to processing. For a failed state that carries an error, the
 * message is shown first.
 */
package ru.melrero.main.profile

internal suspend fun VacancyFavoritesFragment.handleCompleted(state: VacancyFavoritesState.Completed) {
    when (state) {
        is VacancyFavoritesState.Completed.Success -> {
            // The reset applies only if the current state is still a success, so a state that
            // changed in the meantime is not overwritten.
            this.state.agent.send { current ->
                when (current) {
                    is VacancyFavoritesState.Completed.Success -> current.backToProcessing()
                    else -> current
                }
            }
        }

        is VacancyFavoritesState.Completed.Failed -> {
            state.error?.let { messageDisplay.showMessage(it) }
            this.state.agent.send { current ->
                when (current) {
                    is VacancyFavoritesState.Completed.Failed -> current.backToProcessing()
                    else -> current
                }
            }
        }
    }
}
