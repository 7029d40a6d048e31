/*
 * Sends one ClickType.Gender downstream for every ClickEvent it receives and ignores the event's
 * contents.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class GenderFlowCollector constructor(
    private val downstream: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        // This call suspends until downstream takes the value, so a slow consumer also slows
        // upstream.
        downstream.emit(ClickType.Gender)
    }
}
