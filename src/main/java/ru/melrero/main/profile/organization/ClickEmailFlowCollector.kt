/*
 * Forwards one ClickType.Email to the downstream collector for every click event it receives.
 */
package ru.melrero.main.profile.organization

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.FlowCollector

class ClickEmailFlowCollector(
    private val collector: FlowCollector<ProfilePersonalOrganizationFragment.ClickType>
) : FlowCollector<ClickEvent> {

    /**
     * The event value is ignored; only its arrival matters, so each click yields exactly one
     * Email.
     */
    override suspend fun emit(value: ClickEvent) {
        collector.emit(
            ProfilePersonalOrganizationFragment.ClickType.Email
        )
    }
}
