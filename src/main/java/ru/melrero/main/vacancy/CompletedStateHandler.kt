/*
 * Handles Completed vacancy states by showing any error through the fragment's message display
 * and, except for Fail, sending an update to the fragment's state agent that moves the state on.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal class CompletedStateHandler(
    private val fragment: VacancyFragment
) {

    suspend operator fun invoke(state: VacancyState.Completed) {
        when (state) {
            is VacancyState.Completed.SuccessCheckIn -> {
                // The update checks the agent's current state rather than the argument, because
                // the state may have changed by the time it runs; any other state is returned
                // unchanged.
                fragment.state.agent.send {
                    if (it is VacancyState.Completed.SuccessCheckIn) {
                        it.reset()
                    } else {
                        it
                    }
                }
            }
            is VacancyState.Completed.Failed -> {
                // A null error shows nothing, but the state is still reset below.
                state.error?.let { error -> fragment.messageDisplay.showMessage(error) }
                fragment.state.agent.send {
                    if (it is VacancyState.Completed.Failed) {
                        it.reset()
                    } else {
                        it
                    }
                }
            }
            is VacancyState.Completed.FavoriteSuccess -> {
                fragment.state.agent.send {
                    if (it is VacancyState.Completed.FavoriteSuccess) {
                        it.refresh()
                    } else {
                        it
                    }
                }
            }
            is VacancyState.Completed.FavoriteFailed -> {
                state.error?.let { error -> fragment.messageDisplay.showMessage(error) }
                fragment.state.agent.send {
                    if (it is VacancyState.Completed.FavoriteFailed) {
                        it.backToDisplaying()
                    } else {
                        it
                    }
                }
            }
            is VacancyState.Completed.Fail -> {
                // Fail only shows its error; no update is sent, so the state stays as it is.
                state.error?.let { error -> fragment.messageDisplay.showMessage(error) }
            }
        }
    }

}
