/*
 * Maps each incoming click event to the AboutExpanding click type and passes it on to the wrapped
 * collector. The event's own contents are ignored.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AboutExpandingClickCollector(
    private val collector: FlowCollector<ProfileEditFragment.ClickType>
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        collector.emit(ProfileEditFragment.ClickType.AboutExpanding)
    }
}
