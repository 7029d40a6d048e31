/*
 * Maps every upstream click to one MedicalHistory click type and ignores the click's own contents.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeMap18(private val upstream: Flow<ClickEvent>) : Flow<ProfileEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileEditFragment.ClickType>) {
        // Upstream is collected again each time this flow is collected.
        upstream.collect {
            collector.emit(ProfileEditFragment.ClickType.MedicalHistory)
        }
    }
}
