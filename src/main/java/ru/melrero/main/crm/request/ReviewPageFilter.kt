/*
 * Wraps a flow collector and forwards only Processing states whose review page is above 1,
 * dropping first-page emissions.
 */
package ru.melrero.main.crm.request

import kotlinx.coroutines.flow.FlowCollector

class ReviewPageFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value is cast to Processing, so only such states are expected here.
        if ((value as CrmVolunteerRequestState.Processing).reviewPage > 1) {
            collector.emit(value)
        }
    }
}
