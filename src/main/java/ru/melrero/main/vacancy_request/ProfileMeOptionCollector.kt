/*
 * Maps each screen state to its profile data state, wrapped as an Option, and passes it
 * downstream.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.states.VacancyRequestState.VacancyRequestLoading

class ProfileMeOptionCollector<T>(
    private val downstream: FlowCollector<Option<LoadDataPlainState<User>>>
) : FlowCollector<VacancyRequestState> {
    override suspend fun emit(value: VacancyRequestState) {
        return downstream.emit(
            value = value.let { it as VacancyRequestLoading }
                .run { profileMeDataState }
                .toOption()
        )
    }
}
