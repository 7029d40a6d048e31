/*
 * Maps a VacancyRequestLoading flow to (VacancyRequest, User) pairs by collecting it through
 * VacancyRequestTupleMapCollector on every collect, so it expects an already filtered flow such as
 * VacancyRequestLoadingFilterFlow.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestTupleMapFlow constructor(
    private val flow: Flow<VacancyRequestState.VacancyRequestLoading>
) : Flow<Tuple2<VacancyRequest, User>> {
    override suspend fun collect(
        collector: FlowCollector<Tuple2<VacancyRequest, User>>
    ) {
        flow.collect(VacancyRequestTupleMapCollector(collector))
    }
}
