/*
 * Turns each incoming Displaying state into the organization data it holds and emits that data
 * downstream.
 */
package ru.melrero.main.profile.organization

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.ProfileMeOrganizationData

class MapCollector23(private val unsafeFlow: FlowCollector<ProfileMeOrganizationData>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast throws ClassCastException for any value that is not Displaying, so
        // upstream must already be filtered to Displaying states.
        val displaying = value as ProfilePersonalOrganizationState.Displaying
        displaying.profileMeOrganizationDataState.let {
            // Only loaded or reloading states are expected to carry organization data here
            val data: ProfileMeOrganizationData = if (it is LoadDataPlainState.InProgress.Reloading) it.previousData else if (it is LoadDataPlainState.Idle.Loaded) it.data else unreachable()
            // During a reload the previous data is emitted, so downstream keeps receiving the last
            // known organization.
            unsafeFlow.emit(data)
        }
    }
}
