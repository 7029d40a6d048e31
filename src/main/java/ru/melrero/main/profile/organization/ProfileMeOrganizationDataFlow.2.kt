package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.ProfileMeOrganizationData

/**
 * Unwraps the data from each load state, so source may only emit Idle.Loaded states.
 */
class ProfileMeOrganizationDataFlow(
    private val source: Flow<LoadDataPlainState<ProfileMeOrganizationData>>
) : Flow<ProfileMeOrganizationData> {

    override suspend fun collect(
        collector: FlowCollector<ProfileMeOrganizationData>
    ) {
        source.collect(
            ProfileMeOrganizationDataFlowCollector(collector)
        )
    }
}
