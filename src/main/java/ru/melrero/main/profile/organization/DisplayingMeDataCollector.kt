/*
 * Collector that turns each profile state into its profileMeDataState, wrapped as an arrow Option,
 * for the downstream collector.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.User

class DisplayingMeDataCollector<T>(
    private val downstream: FlowCollector<Option<LoadDataPlainState<User>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast requires every incoming value to be Displaying, otherwise it throws; a null
        // me-data state becomes None.
        downstream.emit((value as ProfilePersonalOrganizationState.Displaying).profileMeDataState.toOption())
    }
}
