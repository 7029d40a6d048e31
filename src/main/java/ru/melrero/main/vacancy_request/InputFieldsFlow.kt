/*
 * Turns a stream of input states into a stream of pairs, each holding one state's educations
 * element and its list of request fields, for the code that renders the education section. Every
 * upstream state yields exactly one pair, in order, with no filtering.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import arrow.core.toT
import common.library.android.input.InputElement
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Education
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

@Suppress("EXPERIMENTAL_API_USAGE")
class InputFieldsFlow(private val upstream: Flow<VacancyRequestState.Input>) :
    Flow<Tuple2<InputElement<PersistentList<Education>>, PersistentList<VacancyRequestField>>> {

    override suspend fun collect(
        collector: FlowCollector<Tuple2<InputElement<PersistentList<Education>>,
                PersistentList<VacancyRequestField>>>
    ) {
        // Each call to collect starts its own collection of upstream, so every collector gets its
        // own subscription.
        upstream.collect { state ->
            collector.emit(
                (state.educations toT state.fields)
            )
        }
    }
}
