/*
 * Flow of the Option-wrapped me-data state: each collect subscribes to the upstream profile state
 * flow and maps every value through DisplayingMeDataCollector.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.User

class DisplayingMeDataFlow(
    private val upstream: Flow<ProfilePersonalOrganizationState>
) : Flow<Option<LoadDataPlainState<User>>> {
    override suspend fun collect(collector: FlowCollector<Option<LoadDataPlainState<User>>>) {
        // Upstream must emit only Displaying states, for example after passing through
        // DisplayingFilterCollector, or the cast fails.
        upstream.collect(DisplayingMeDataCollector(collector))
    }
}
