package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

/**
 * Adapts click events to ClickType; each collect opens a fresh upstream collection through
 * InfoExpandingFlowCollector.
 */
internal class MappedClickFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {

    override suspend fun collect(collector: FlowCollector<ClickType>) {
        upstream.collect(InfoExpandingFlowCollector(collector))
    }
}
