/*
 * Turns each Unit signal from upstream into one SocialsExpand click type, so every upstream
 * emission yields exactly one downstream emission in the same order.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialsExpandFlow(
    private val upstream: Flow<Unit>
) : Flow<ProfilePersonalOrganizationFragment.ClickType> {

    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationFragment.ClickType>) {
        upstream.collect {
            // The emitted value is constant, since the upstream Unit carries no data.
            collector.emit(ProfilePersonalOrganizationFragment.ClickType.SocialsExpand)
        }
    }
}
