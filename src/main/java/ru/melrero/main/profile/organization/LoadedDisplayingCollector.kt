/*
 * Keeps only displaying states whose organization data is loaded or reloading, and drops every
 * other load state. LoadedDisplayingFlow wraps a source flow with this filter.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

fun ProfilePersonalOrganizationState.Displaying.isLoaded(): Boolean {
    // Reloading counts as loaded, so a state that is being refreshed still passes the filter.
    return this.profileMeOrganizationDataState is LoadDataPlainState.Idle.Loaded
            || this.profileMeOrganizationDataState is LoadDataPlainState.InProgress.Reloading
}

/** Passes on only states whose organization data is loaded or reloading. */
class LoadedDisplayingCollector<T : ProfilePersonalOrganizationState.Displaying>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value.isLoaded()) {
            collector.emit(value)
        }
    }
}
