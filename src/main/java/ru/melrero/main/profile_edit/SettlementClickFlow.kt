/*
 * Exposes a flow of click events as a flow of Settlement click types.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SettlementClickFlow(private val upstream: Flow<ClickEvent>) :
    Flow<ProfileEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileEditFragment.ClickType>) {
        // Collection is cold: upstream events are read only for the duration of this collect call,
        // wrapped per collector.
        upstream.collect(SettlementClickCollector(collector))
    }
}
