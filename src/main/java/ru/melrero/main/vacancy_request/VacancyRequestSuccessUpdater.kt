/*
 * Records a loaded VacancyRequest in a VacancyRequestState: only VacancyRequestLoading is touched,
 * its nested load state passing through VacancyRequestSuccessUpdate.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestSuccessUpdater(
    private val result: VacancyRequest
) : suspend (VacancyRequestState) -> VacancyRequestState{

    override suspend fun invoke(state: VacancyRequestState): VacancyRequestState {
        return when (state) {
            is VacancyRequestState.VacancyRequestLoading -> {
                val updateResults = VacancyRequestSuccessUpdate(result)
                // copy keeps every other field of the loading state, and any other
                // VacancyRequestState variant is returned unchanged.
                state.copy(
                    vacancyRequestDataState = updateResults(state.vacancyRequestDataState)
                )
            }
            else -> state
        }
    }
}
