/*
 * Sends one ClickType.PassportIssueDate downstream for every ClickEvent it receives and ignores
 * the event's contents.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class PassportIssueDateFlowCollector constructor(
    private val downstream: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        // Repeated clicks are not merged, so two events give two PassportIssueDate emissions.
        downstream.emit(ClickType.PassportIssueDate)
    }
}
