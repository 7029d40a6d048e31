/*
 * Maps each OrganizationState to a Boolean and forwards it downstream, one output per input,
 * without dropping repeated values.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

// Emits true once both the organization and its events are loaded.
class OrganizationLoadingMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unconstrained, so only OrganizationState values may be fed in; any other type makes
        // this cast throw.
        val state = value as OrganizationState
        collector.emit(
            value = if (state is OrganizationState.Processing) {
                // Reloading counts like Loaded, so a refresh after a first load keeps the output
                // true; any other Processing sub-state, or any non-Processing state, gives false.
                val isOrganizationLoaded =
                    state.organizationDataState is LoadDataByIdentityState.Idle.Loaded
                            || state.organizationDataState is LoadDataByIdentityState.InProgress.Reloading<*, *>
                val isOrganizationEventsLoaded =
                    state.organizationEventsDataState is LoadDataByIdentityState.Idle.Loaded
                            || state.organizationEventsDataState is LoadDataByIdentityState.InProgress.Reloading<*, *>
                isOrganizationLoaded && isOrganizationEventsLoaded
            } else false
        )
    }
}
