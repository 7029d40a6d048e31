/*
 * Forwards the fixed Leave value to the wrapped collector whenever a click event arrives.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

/** Emits [OrganizationFragment.ClickType.Leave] downstream for every click event. */
class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap32(private val collector: FlowCollector<OrganizationFragment.ClickType>) :
    FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        // The event's contents are ignored, and the source waits here until downstream has handled
        // the value.
        collector.emit(OrganizationFragment.ClickType.Leave)
    }
}
