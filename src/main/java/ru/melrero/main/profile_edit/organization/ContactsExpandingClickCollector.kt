/*
 * Turns every incoming click event into ClickType.ContactsExpanding and passes it to the wrapped
 * collector, acting as the per-event step of ContactsExpandingClickFlow.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditFragment.ClickType

internal class ContactsExpandingClickCollector<T>(
    private val collector: FlowCollector<ClickType>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails for a value that is not a ClickEvent, and the only branch is else, so
        // every event maps to ContactsExpanding.
        collector.emit(
            when (value as ClickEvent) {
                else -> ClickType.ContactsExpanding
            }
        )
    }
}
