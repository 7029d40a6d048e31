/*
 * Collects the source Processing flow through ReviewPageFilter, so downstream collectors receive
 * only states with a review page greater than 1.
 */
package ru.melrero.main.crm.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewPageFlow(
    private val flow: Flow<CrmVolunteerRequestState.Processing>
) : Flow<CrmVolunteerRequestState.Processing> {

    override suspend fun collect(collector: FlowCollector<CrmVolunteerRequestState.Processing>) {
        flow.collect(ReviewPageFilter(collector))
    }
}
