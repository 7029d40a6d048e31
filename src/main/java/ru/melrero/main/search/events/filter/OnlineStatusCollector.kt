/*
 * Handles each click on an online-format option by logging a format metric event, then passing the
 * clicked status to the view model.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OnlineStatus

internal class OnlineStatusCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<OnlineStatus> {

    override suspend fun emit(value: OnlineStatus) {
        fragment.run {
            metricManager.sendSimpleEvent("search_events_filter_by_format")
            viewModel.onOnlineStatusClick(status = value)
        }
    }
}
