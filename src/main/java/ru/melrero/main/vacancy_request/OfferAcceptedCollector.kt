/*
 * Converts each Input state it receives into its isOfferAccepted flag and passes that Boolean on
 * to the wrapped collector, in order.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

@Suppress("UNCHECKED_CAST")
class OfferAcceptedCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<VacancyRequestState.Input?> {

    override suspend fun emit(value: VacancyRequestState.Input?) {
        // A null value throws NullPointerException here, ending the collection.
        collector.emit(value!!.isOfferAccepted)
    }
}
