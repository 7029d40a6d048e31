/*
 * Maps each click from the wrapped flow to one EducationsExpanding value on the profile editor's
 * ClickType stream.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.ProfileEditFragment.ClickType

internal class EducationsExpandingFlow(private val flow: Flow<ClickEvent>) : Flow<ClickType> {
    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Each collection of this flow collects the source again, through a fresh adapter.
        flow.collect(EducationsExpandingFlowCollector(collector))
    }
}
