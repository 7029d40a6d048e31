/*
 * Turns a flow of Input states into a flow of their offer-accepted flags; each collect call starts
 * its own upstream collection through OfferAcceptedCollector.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class OfferAcceptedFlow(
    private val upstream: Flow<VacancyRequestState.Input?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OfferAcceptedCollector<VacancyRequestState.Input?>(collector))
    }
}
