/*
 * Maps a Flow of ClickEvent to a Flow of ClickType by collecting upstream through
 * GenderFlowCollector.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class GenderFlow constructor(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Nothing here catches anything, so upstream errors and cancellation reach the caller.
        upstream.collect(GenderFlowCollector(collector))
    }
}
