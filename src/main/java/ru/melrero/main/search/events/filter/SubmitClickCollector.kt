package ru.melrero.main.search.events.filter

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles submit clicks: it logs extra analytics for a location filter, then always logs the
 * submit click and asks the view model to submit.
 */
internal class SubmitClickCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        fragment.run {
            // Reads the current snapshot; a null filter or a filter without a location skips only
            // the location events, not the submit.
            val filter = viewModel.filterState.value
            if (filter != null) {
                if (filter.location != null) {
                    // The location event goes to both the metric manager and Firebase analytics,
                    // whereas the submit event below goes only to the metric manager.
                    metricManager.sendSimpleEvent("search_events_filter_by_location")
                    firebaseAnalyticManager.sendSimpleEvent("search_events_filter_by_location")
                }
            }
            metricManager.sendSimpleEvent("search_events_filter_submit_click")
            viewModel.onSubmitClick()
        }
    }
}
