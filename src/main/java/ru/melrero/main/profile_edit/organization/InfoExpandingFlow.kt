/*
 * Maps each click event from the wrapped flow to the InfoExpanding click type and discards the
 * event's data.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InfoExpandingFlow(private val flow: Flow<ClickEvent>) :
    Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        // Nothing is buffered or filtered, so duplicate clicks produce duplicate InfoExpanding
        // values.
        flow.collect {
            collector.emit(ProfileOrganizationEditFragment.ClickType.InfoExpanding)
        }
    }
}
