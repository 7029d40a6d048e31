/*
 * Turns each upstream vacancy request state into a pair of its contact persons and fields, then
 * forwards that pair downstream.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import arrow.core.toT
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class ContactsAndFieldsCollector<T>(
    private val collector: FlowCollector<Tuple2<PersistentList<ContactPerson>, PersistentList<VacancyRequestField>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream value must be an Input state, or this cast throws.
        value as VacancyRequestState.Input
        collector.emit(value.contactPersons toT value.fields)
    }
}
