/*
 * Turns every upstream ClickEvent into the fixed ClickType.TShirtSize and passes it to the wrapped
 * collector.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditFragment.ClickType

internal class ProfileOrganizationClickTypeCollector16(private val collector: FlowCollector<ClickType>) :
    FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        // The event's contents are ignored, and this call suspends until the downstream collector
        // has handled the value.
        collector.emit(ClickType.TShirtSize)
    }
}
