/*
 * Sends one ClickType.AdditionalExpanding downstream for each ClickEvent it receives.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class AdditionalExpandingFlowCollector constructor(
    private val downstream: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        // The event value is ignored, and emit suspends until downstream has handled the item.
        downstream.emit(ClickType.AdditionalExpanding)
    }
}
