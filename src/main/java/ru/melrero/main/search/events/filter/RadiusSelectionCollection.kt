/*
 * Passes each radius value emitted by the adapter's onRadiusSelectionClick flow to the fragment's
 * maybeUpdateRadiusSelection.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun EventsSearchFilterFragment.collectRadiusSelections() {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    adapter
        .onRadiusSelectionClick
        .collect(object : FlowCollector<Int> {

            override suspend fun emit(value: Int) {
                maybeUpdateRadiusSelection(radiusSelection = value)
            }
        })
}
