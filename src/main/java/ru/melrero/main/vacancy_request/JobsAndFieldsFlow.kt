/*
 * Exposes a state flow as a flow of (jobs, fields) pairs: collecting it collects the source and
 * routes each state through JobsAndFieldsCollector to the given collector, so the source must emit
 * only Input states.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import common.library.android.input.InputElement
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Job
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class JobsAndFieldsFlow(
    private val source: Flow<VacancyRequestState>,
) : Flow<Tuple2<InputElement<PersistentList<Job>>, PersistentList<VacancyRequestField>>> {

    override suspend fun collect(
        collector: FlowCollector<Tuple2<InputElement<PersistentList<Job>>, PersistentList<VacancyRequestField>>>,
    ) = source.collect(JobsAndFieldsCollector(collector))
}
