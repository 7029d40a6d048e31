/*
 * Sends one ClickType.PassportEdit downstream for every ClickEvent it receives and ignores the
 * event's contents.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class PassportEditFlowCollector constructor(
    private val downstream: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        // Repeated clicks are not merged, so two events give two PassportEdit emissions.
        downstream.emit(ClickType.PassportEdit)
    }
}
