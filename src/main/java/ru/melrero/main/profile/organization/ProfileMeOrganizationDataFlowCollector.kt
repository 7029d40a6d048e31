/*
 * Unwraps each load state into its ProfileMeOrganizationData and passes only that data to the
 * downstream collector.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.ProfileMeOrganizationData

class ProfileMeOrganizationDataFlowCollector(
    private val collector: FlowCollector<ProfileMeOrganizationData>
) : FlowCollector<LoadDataPlainState<ProfileMeOrganizationData>> {

    override suspend fun emit(value: LoadDataPlainState<ProfileMeOrganizationData>) {
        // The cast is unconditional, so the source must emit only Idle.Loaded states; any other
        // state throws ClassCastException and ends the collection.
        collector.emit(
            (value as LoadDataPlainState.Idle.Loaded<ProfileMeOrganizationData>).data
        )
    }
}
