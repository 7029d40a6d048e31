/*
 * Passes on only Displaying states whose organization data is loaded or being reloaded, and drops
 * all other load states. This guarantees that the data collector later finds data.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

class ProfilePersonalOrganizationFilterCollector<T>(
    private val collector: FlowCollector<ProfilePersonalOrganizationState.Displaying>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unlike the observe-when collector, this cast does not skip values that are not
        // Displaying; it throws ClassCastException.
        val displaying = value as ProfilePersonalOrganizationState.Displaying

        if (displaying.profileMeOrganizationDataState is LoadDataPlainState.Idle.Loaded
            || displaying.profileMeOrganizationDataState is LoadDataPlainState.InProgress.Reloading
        ) {
            collector.emit(displaying)
        }
    }
}
