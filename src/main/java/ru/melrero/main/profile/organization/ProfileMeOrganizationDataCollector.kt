/*
 * Turns each Displaying state into its organization data and forwards that to the wrapped
 * collector. A loaded state gives its data, and a reloading state gives the data it had before the
 * reload.
 */
package ru.melrero.main.profile.organization

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.ProfileMeOrganizationData

class ProfileMeOrganizationDataCollector<T>(
    private val collector: FlowCollector<ProfileMeOrganizationData>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not Displaying.
        val lastState = value as ProfilePersonalOrganizationState.Displaying

        // Any other load state hits unreachable(), so upstream must pass only Loaded or Reloading
        // states, as the filter collector does.
        val success = when (val state = lastState.profileMeOrganizationDataState) {
            is LoadDataPlainState.Idle.Loaded -> state.data
            is LoadDataPlainState.InProgress.Reloading -> state.previousData
            else -> unreachable()
        }

        collector.emit(
            success
        )
    }
}
