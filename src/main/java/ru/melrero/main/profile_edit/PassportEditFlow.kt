/*
 * Maps a Flow of ClickEvent to a Flow of ClickType by collecting upstream through
 * PassportEditFlowCollector.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class PassportEditFlow constructor(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Nothing is emitted until upstream emits, so an empty upstream completes without any
        // ClickType.
        upstream.collect(PassportEditFlowCollector(collector))
    }
}
