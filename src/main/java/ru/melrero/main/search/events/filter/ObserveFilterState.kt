/*
 * Pairs the latest non-null filter with the latest mapped events count; combine waits for both,
 * then re-emits on every change.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun EventsSearchFilterFragment.observeFilterState() {
    combine(
        viewModel.filterState.filterNotNull(),
        MappedEventsCountFlow(viewModel.eventsCountState),
        ::filterAndState
    )
        .collect(FilterStateCollector(fragment = this)::emit)
}
