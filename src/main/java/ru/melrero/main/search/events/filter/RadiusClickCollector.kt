/*
 * Records the radius-filter metric, then forwards each clicked Int value to the view model's
 * onRadiusClick.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector

internal class RadiusClickCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.metricManager.sendSimpleEvent("search_events_filter_by_radius")
        fragment.viewModel.onRadiusClick(value)
    }
}
