/*
 * Turns a stream of click events into a stream of Organization click types by routing the source
 * through OrganizationClickCollector.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrganizationClickFlow(
    private val source: Flow<ClickEvent>
) : Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(
        collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>
    ) {
        // Each collect call starts its own collection of the source and suspends until that source
        // finishes.
        source.collect(OrganizationClickCollector(collector))
    }
}
