package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection is handed to AdditionalExpandingFlowCollector, which wraps the downstream collector; each
 * collect restarts upstream.
 */
internal class ClickTypeMap15(private val upstream: Flow<ClickEvent>) : Flow<ProfileEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileEditFragment.ClickType>) {
        upstream.collect(AdditionalExpandingFlowCollector(collector))
    }
}
