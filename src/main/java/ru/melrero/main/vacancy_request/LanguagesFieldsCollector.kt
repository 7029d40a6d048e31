/*
 * Turns each incoming value into a pair of the state's languages input element and its fields
 * list, then emits that pair downstream, so that consumers see a Tuple2 and not the whole state.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import arrow.core.toT
import common.library.android.input.InputElement
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class LanguagesFieldsCollector<T>(
    private val downstream: FlowCollector<Tuple2<InputElement<PersistentList<VacancyRequestState.Languages>>, PersistentList<VacancyRequestField>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as VacancyRequestState.Input).let {
            it.languages to it.fields
        }.also { (languages, fields) ->
            downstream.emit(languages toT fields)
        }
    }
}
