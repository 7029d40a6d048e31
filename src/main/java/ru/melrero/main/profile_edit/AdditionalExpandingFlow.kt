/*
 * Maps a Flow of ClickEvent to a Flow of ClickType by collecting upstream through
 * AdditionalExpandingFlowCollector.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class AdditionalExpandingFlow constructor(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Each collect re-collects upstream with a new wrapper around the caller's collector.
        upstream.collect(AdditionalExpandingFlowCollector(collector))
    }
}
