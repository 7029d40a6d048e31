/*
 * Makes a state-to-state function over a vacancy request's load state: an InProgress state has
 * fail called on it with the throwable given at construction, and any other state passes through.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.load.LoadDataByIdentityState

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

internal class VacancyRequestFailUpdate(
    private val e: Throwable
) : (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId>{

    override fun invoke(
        state: LoadDataByIdentityState<VacancyRequest, VacancyId>
    ): LoadDataByIdentityState<VacancyRequest, VacancyId> {
        // Only InProgress is changed, so a state that is no longer loading is never overwritten by
        // a later error.
        return if (state is LoadDataByIdentityState.InProgress) {
            state.fail(e)
        } else {
            state
        }
    }
}
