/*
 * Handles submit clicks. When the current filter has a location, the same city-selected event is
 * sent to both analytics managers. Submission is then passed to the view model in every case.
 */
package ru.melrero.main.search.organizers.filter

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class OrganizersSearchFilterSubmitClickCollector(
    private val fragment: OrganizersSearchFilterFragment
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        fragment.viewModel.filterState.value?.location?.let {
            val eventType = "organizers_filters_search_city_selected"
            fragment.firebaseAnalyticManager.sendSimpleEvent(eventType)
            fragment.metricManager.sendSimpleEvent(eventType)
        }
        fragment.viewModel.onSubmitClick()
    }
}
