/*
 * A state transformer that calls reset on a Completed.SuccessCheckIn vacancy state and returns
 * every other state unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal class SuccessCheckInReset : suspend (VacancyState) -> VacancyState {
    override suspend fun invoke(currentState: VacancyState): VacancyState {
        return if (currentState is VacancyState.Completed.SuccessCheckIn) {
            currentState.reset()
        } else {
            currentState
        }
    }
}
