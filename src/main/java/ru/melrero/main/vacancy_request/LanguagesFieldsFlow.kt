/*
 * Presents a flow of input states as a flow of (languages element, fields) pairs. Each collect
 * collects the upstream and routes every state through a new LanguagesFieldsCollector into the
 * caller's collector.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import common.library.android.input.InputElement
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class LanguagesFieldsFlow(private val upstream: Flow<VacancyRequestState.Input>) :
    Flow<Tuple2<InputElement<PersistentList<VacancyRequestState.Languages>>, PersistentList<VacancyRequestField>>> {
    override suspend fun collect(
        collector: FlowCollector<Tuple2<InputElement<PersistentList<VacancyRequestState.Languages>>, PersistentList<VacancyRequestField>>>
    ) {
        // Nothing upstream runs until this flow is collected.
        upstream.collect(LanguagesFieldsCollector(collector))
    }
}
