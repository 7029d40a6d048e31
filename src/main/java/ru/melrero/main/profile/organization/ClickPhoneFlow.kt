/*
 * Relabels every click event from the wrapped source flow as ClickType.Phone, handing the mapping
 * to ClickPhoneFlowCollector.
 */
package ru.melrero.main.profile.organization

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickPhoneFlow(
    private val source: Flow<ClickEvent>
) : Flow<ProfilePersonalOrganizationFragment.ClickType> {

    override suspend fun collect(
        collector: FlowCollector<ProfilePersonalOrganizationFragment.ClickType>
    ) {
        // Each collect call starts a new collection of source, so every subscriber sees its own
        // stream of Phone values.
        source.collect(
            ClickPhoneFlowCollector(collector)
        )
    }
}
