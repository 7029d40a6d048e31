/*
 * Exposes any source flow as a flow of loaded states by collecting it through
 * ProfileOrganizationLoadedFilterCollector, so non-loaded values never reach the collector.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileOrganizationLoadedFilterFlow(private val source: Flow<Any?>): Flow<LoadDataPlainState.Idle.Loaded<*>> {
    override suspend fun collect(collector: FlowCollector<LoadDataPlainState.Idle.Loaded<*>>) {
        source.collect(ProfileOrganizationLoadedFilterCollector<Any?>(collector))
    }
}
