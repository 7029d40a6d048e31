/*
 * Sets the fragment's submit button visibility from each collected filter parameters value, based
 * on whether that value is null.
 */
package ru.melrero.main.events.events_filter

import common.library.android.widget.isGoneVisible

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.EventsFilterParams

internal class ParamsVisibilityCollector(
    private val fragment: EventsFilterFragment
) : FlowCollector<EventsFilterParams?> {
    override suspend fun emit(value: EventsFilterParams?) {
        // Each value overwrites the previous state, so a later null turns the flag off again.
        fragment.binding.filterSubmit.isGoneVisible = value != null
    }
}
