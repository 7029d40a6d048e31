/*
 * Sends one ClickType.PassportExpirationDate downstream for every ClickEvent it collects and
 * ignores the event's contents.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class PassportExpirationDateFlowCollector constructor(
    private val downstream: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        // This call suspends until downstream takes the value, and exceptions thrown downstream
        // pass back to the upstream emitter.
        downstream.emit(ClickType.PassportExpirationDate)
    }
}
