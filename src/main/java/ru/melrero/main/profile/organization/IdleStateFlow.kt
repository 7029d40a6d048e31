/*
 * Wraps a profile organization state flow and narrows it to idle states.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the idle states of the wrapped flow.
class IdleStateFlow(private val flow: Flow<ProfilePersonalOrganizationState>) :
    Flow<ProfilePersonalOrganizationState.Idle> {

    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState.Idle>) {
        // Each collection of this flow collects the wrapped flow again, and states that are not
        // idle are dropped.
        flow.collect { state ->
            if (state is ProfilePersonalOrganizationState.Idle)
                collector.emit(state)
        }
    }
}
