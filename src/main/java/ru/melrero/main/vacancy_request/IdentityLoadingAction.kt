/*
 * Watches the screen state and starts a vacancy request load whenever a loading state carries a
 * new in-progress identity. The pipeline keeps only loading states, takes their vacancy request
 * data state as an Option, skips repeats and undefined values, and passes in-progress entries to
 * IdentityLoadingCollector. That collector fetches the request and writes the outcome back into
 * the same state.
 */
package ru.melrero.main.vacancy_request

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class IdentityLoadingAction(
    private val state: ScreenState<VacancyRequestState>,
    private val fragment: VacancyRequestFragment,
    fragment1: VacancyRequestFragment
) {
    suspend operator fun invoke() {
        state.observe()
            .filterIsInstance<VacancyRequestState.VacancyRequestLoading>()
            .map { it.vacancyRequestDataState.toOption() }
            .distinctUntilChanged()
            .filterDefined()
            // Only states that still wait for their data start a request
            .filterIsInstance<LoadDataByIdentityState.InProgress<VacancyRequest, VacancyId>>()
            .collect(
                collector = IdentityLoadingCollector<Any?>(
                    state = state,
                    fragment = fragment,
                    fragment1 = fragment
                )
            )
    }
}
