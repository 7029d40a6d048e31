/*
 * Maps every click event from the wrapped flow to the fixed EducationsExpanding click type, one
 * output per input.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EducationsExpandingFlow(private val flow: Flow<ClickEvent>) :
    Flow<ProfileOrganizationEditFragment.ClickType> {
    /**
     * Each collect call starts a fresh collection of the source flow, and any error from the
     * source propagates out.
     */
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        flow.collect {
            collector.emit(ProfileOrganizationEditFragment.ClickType.EducationsExpanding)
        }
    }
}
