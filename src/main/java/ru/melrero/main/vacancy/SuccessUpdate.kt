/*
 * A state transformer that stores a loaded vacancy request and, when invoked, completes an
 * in-progress load with it.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

class SuccessUpdate(
    private val result: VacancyRequest
) : (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId> {
    override fun invoke(
        state: LoadDataByIdentityState<VacancyRequest, VacancyId>
    ): LoadDataByIdentityState<VacancyRequest, VacancyId> = when (state) {
        is LoadDataByIdentityState.InProgress -> state.success(result)
        else -> state
    }
}
