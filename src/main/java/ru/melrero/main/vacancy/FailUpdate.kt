/*
 * A state transformer that records a load failure, keeping the error until it is invoked on a
 * request state.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

class FailUpdate(
    private val e: Throwable
) : (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId> {
    override fun invoke(
        state: LoadDataByIdentityState<VacancyRequest, VacancyId>
    ): LoadDataByIdentityState<VacancyRequest, VacancyId> = when (state) {
        is LoadDataByIdentityState.InProgress -> state.fail(e)
        else -> state
    }
}
