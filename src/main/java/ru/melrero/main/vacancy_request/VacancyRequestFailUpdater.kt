/*
 * Applies an error to a VacancyRequestState: for VacancyRequestLoading the nested load state goes
 * through VacancyRequestFailUpdate and the result replaces it in a copy; every other variant is
 * returned as is.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestFailUpdater(
    private val e: Throwable
) : suspend (VacancyRequestState) -> VacancyRequestState{

    override suspend fun invoke(state: VacancyRequestState): VacancyRequestState {
        return when (state) {
            is VacancyRequestState.VacancyRequestLoading -> {
                val updateResults = VacancyRequestFailUpdate(e)
                state.copy(
                    vacancyRequestDataState = updateResults(state.vacancyRequestDataState)
                )
            }
            else -> state
        }
    }
}
