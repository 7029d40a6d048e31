/*
 * Narrows a stream of organization profile states to its Displaying states, passing each one
 * downstream in upstream order and skipping every other state.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayingStateFlow(
    private val upstream: Flow<ProfilePersonalOrganizationState>
) : Flow<ProfilePersonalOrganizationState.Displaying?> {

    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState.Displaying?>) {
        upstream.collect {
            // States of any other kind are dropped, not emitted as null.
            if (it is ProfilePersonalOrganizationState.Displaying) {
                collector.emit(it)
            }
        }
    }
}
