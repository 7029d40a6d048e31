/*
 * Turns a screen state flow into a flow of optional profile data states. Each collection collects
 * the upstream again through ProfileMeOptionCollector, which requires every upstream state to be a
 * loading state.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class ProfileMeOptionFlow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<Option<LoadDataPlainState<User>>> {
    override suspend fun collect(collector: FlowCollector<Option<LoadDataPlainState<User>>>) {
        return upstream.collect(
            collector = ProfileMeOptionCollector<Any?>(
                downstream = collector
            )
        )
    }
}
