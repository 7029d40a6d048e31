/*
 * Adapts a collector of (jobs, fields) pairs so it can receive states: each emitted state is
 * unpacked into its jobs and fields and forwarded downstream.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import arrow.core.toT
import common.library.android.input.InputElement
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Job
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class JobsAndFieldsCollector<T>(
    private val downstream: FlowCollector<Tuple2<InputElement<PersistentList<Job>>, PersistentList<VacancyRequestField>>>,
) : FlowCollector<T> {

    /**
     * Every value must be an Input state, otherwise the cast throws ClassCastException.
     */
    override suspend fun emit(value: T) = value
        .let { it as VacancyRequestState.Input }
        .run { jobs toT fields }
        .let { downstream.emit(it) }
}
