/*
 * Handles each age-restriction click from the filter screen by first logging a metric event and
 * then telling the view model.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector

internal class AgeRestrictionClickCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.run {
            metricManager.sendSimpleEvent("search_events_filter_by_age")
            viewModel.onAgeRestrictionClick()
        }
    }
}
