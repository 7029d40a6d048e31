/*
 * Wraps an untyped upstream flow so that collecting it yields contact-and-field pairs; each
 * collection subscribes upstream once through ContactsAndFieldsCollector, which does the casting
 * and pairing.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.vacancy.VacancyRequestField

private class ContactsAndFieldsFlow(
    private val upstream: Flow<Any?>,
) : Flow<Tuple2<PersistentList<ContactPerson>, PersistentList<VacancyRequestField>>> {
    override suspend fun collect(
        collector: FlowCollector<Tuple2<PersistentList<ContactPerson>, PersistentList<VacancyRequestField>>>,
    ) {
        upstream.collect(ContactsAndFieldsCollector(collector))
    }
}
