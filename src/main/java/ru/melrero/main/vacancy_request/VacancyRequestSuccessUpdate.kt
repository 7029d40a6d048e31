/*
 * Makes a state-to-state function that calls success with the stored VacancyRequest on an
 * InProgress load state and leaves any other state alone.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.load.LoadDataByIdentityState

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

internal class VacancyRequestSuccessUpdate(
    private val result: VacancyRequest
) : (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId> {

    override fun invoke(
        state: LoadDataByIdentityState<VacancyRequest, VacancyId>
    ): LoadDataByIdentityState<VacancyRequest, VacancyId> {
        // Only InProgress is changed, so a state that is no longer loading is never replaced by
        // this result.
        return if (state is LoadDataByIdentityState.InProgress) {
            state.success(result)
        } else {
            state
        }
    }
}
