/*
 * Maps every click event from the wrapped flow to the fixed JobsExpanding click type, one output
 * per input.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JobsExpandingFlow(private val flow: Flow<ClickEvent>) :
    Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        flow.collect {
            // Emission runs in the collector's coroutine, and the source waits while this emit
            // suspends.
            collector.emit(ProfileOrganizationEditFragment.ClickType.JobsExpanding)
        }
    }
}
