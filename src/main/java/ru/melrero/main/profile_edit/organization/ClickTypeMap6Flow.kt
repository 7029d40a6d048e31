/*
 * Maps each ClickEvent from the upstream flow to ClickType.Settlement by collecting upstream
 * through ClickTypeMap6Collector.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeMap6Flow(
    private val upstream: Flow<ClickEvent>,
) : Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        // Every collect call starts its own upstream collection and suspends until upstream
        // completes or throws.
        upstream.collect(ClickTypeMap6Collector(collector))
    }
}
