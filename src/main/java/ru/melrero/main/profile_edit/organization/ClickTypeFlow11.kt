/*
 * Maps every click event from the wrapped flow to the fixed TypeOfPresence click type, one output
 * per input.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeFlow11(private val flow: Flow<ClickEvent>) :
    Flow<ProfileOrganizationEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileOrganizationEditFragment.ClickType>) {
        flow.collect {
            // The event itself is dropped, and emit suspends until downstream handles the value,
            // which pauses the source.
            collector.emit(ProfileOrganizationEditFragment.ClickType.TypeOfPresence)
        }
    }

}
