/*
 * Exposes an untyped flow as a typed Flow of Input states by routing every element through the
 * matching filtering collector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleAdapters1ObserveWhenFlow(private val flow: Flow<*>) :
    Flow<EditOrganizationState.Input> {
    override suspend fun collect(collector: FlowCollector<EditOrganizationState.Input>) {
        // Each collect call subscribes upstream again with a fresh wrapper.
        flow.collect(HandleAdapters1ObserveWhenCollector(collector))
    }
}
