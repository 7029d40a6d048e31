/*
 * Turns a flow of click events into ClickType.Videos values, one per click, by wrapping each
 * collector in VideosClickMapCollector.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideosClickMapFlow(
    private val flow: Flow<ClickEvent>,
) : Flow<OrganizationFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>) {
        // Each collect call starts a fresh collection of the source flow.
        flow.collect(VideosClickMapCollector(collector))
    }
}
