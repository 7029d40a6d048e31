/*
 * Maps each organization profile state to the load state of its organization data, so collectors
 * see only that nested field, one value per upstream state.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.ProfileMeOrganizationData

class MeOrganizationDataFlow(
    private val upstream: Flow<ProfilePersonalOrganizationState>
) : Flow<LoadDataPlainState<ProfileMeOrganizationData>> {

    override suspend fun collect(collector: FlowCollector<LoadDataPlainState<ProfileMeOrganizationData>>) {
        upstream.collect {
            // The cast throws ClassCastException for any other state, so upstream must emit only
            // Displaying values.
            collector.emit((it as ProfilePersonalOrganizationState.Displaying).profileMeOrganizationDataState)
        }
    }
}
