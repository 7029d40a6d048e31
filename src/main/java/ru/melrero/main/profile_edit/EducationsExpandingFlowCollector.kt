/*
 * Acts as the adapter between a ClickEvent source and a ClickType collector, emitting
 * EducationsExpanding once per click received.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class EducationsExpandingFlowCollector(private val collector: FlowCollector<ClickType>) :
    FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        // The click's contents are dropped; downstream only learns that a click happened.
        collector.emit(ClickType.EducationsExpanding)
    }
}
