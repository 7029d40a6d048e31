/*
 * Turns a flow of click events into a flow of ClickType by collecting the source through
 * ContactsExpandingClickCollector, so each click becomes ContactsExpanding.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditFragment.ClickType

internal class ContactsExpandingClickFlow(
    private val flow: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // The source is collected again for each call, once per downstream collector.
        flow.collect(ContactsExpandingClickCollector(collector))
    }
}
