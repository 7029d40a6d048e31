/*
 * Adapts a Flow<ClickEvent> into a Flow<ClickType> that emits MedicalHistory once per click, using
 * ProfileOrganizationClickTypeCollector17 to do the mapping.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditFragment.ClickType

internal class ProfileOrganizationClickTypeFlow17(private val upstream: Flow<ClickEvent>) : Flow<ClickType> {
    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Each collect call starts its own collection of upstream, and upstream errors or
        // cancellation pass through unchanged.
        upstream.collect(ProfileOrganizationClickTypeCollector17(collector))
    }
}
