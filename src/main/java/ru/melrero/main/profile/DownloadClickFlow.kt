/*
 * Converts each upstream value into a Download click type after casting it to ClickEvent, so every
 * collected value is treated as a click.
 */
package ru.melrero.main.profile

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every click event to a download click.
internal class DownloadClickFlow(
    private val upstream: Flow<Any?>
) : Flow<VolunteerBookFragment.ClickType> {

    override suspend fun collect(collector: FlowCollector<VolunteerBookFragment.ClickType>) = upstream.collect {
        // Any value that is not a ClickEvent throws ClassCastException here, which ends
        // collection.
        it as ClickEvent
        collector.emit(VolunteerBookFragment.ClickType.Download)
    }
}
