/*
 * Reacts to filter state: each emitted filter, or null, refreshes the activity's options menu and
 * shows the submit button only when a filter exists.
 */
package ru.melrero.main.search.events.filter

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState

internal class FilterStateCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<EventsSearchFilter?> {

    override suspend fun emit(value: EventsSearchFilter?) {
        fragment.requireActivity().invalidateOptionsMenu()
        fragment.binding.filterSubmit.isGoneVisible = value != null
    }

    /**
     * Not a FlowCollector override, so a caller must invoke it directly; it splits the pair and
     * lets the fragment draw the submit button.
     */
    suspend fun emit(value: Pair<EventsSearchFilter, LoadableUiState<Long>>) {
        val (filter, state) = value
        fragment.renderSubmitButton(filter, state)
    }
}
