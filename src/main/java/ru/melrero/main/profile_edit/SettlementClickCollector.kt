/*
 * Replaces every click event with the Settlement click type and emits it to the wrapped collector,
 * discarding the event's contents.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SettlementClickCollector(
    private val collector: FlowCollector<ProfileEditFragment.ClickType>
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        collector.emit(ProfileEditFragment.ClickType.Settlement)
    }
}
