/*
 * Turns each submit click into a filter submit call on the fragment's view model, ignoring the
 * click's contents.
 */
package ru.melrero.main.events.events_filter

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitClickCollector(
    private val fragment: EventsFilterFragment
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        fragment.viewModel.onFilterSubmitClick()
    }
}
