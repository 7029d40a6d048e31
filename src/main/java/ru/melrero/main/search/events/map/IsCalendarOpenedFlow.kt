/*
 * Maps a flow of UI states to their isCalendarOpened Boolean. Collecting it collects upstream and
 * emits every flag, and repeated equal values are not filtered out.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsCalendarOpenedFlow(
    private val upstream: Flow<EventsSearchMapUiState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsCalendarOpenedCollector(collector))
    }

}
