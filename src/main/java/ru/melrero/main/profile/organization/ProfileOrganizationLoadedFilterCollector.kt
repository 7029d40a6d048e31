/*
 * Narrows an untyped stream down to loaded states for a typed downstream collector.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class ProfileOrganizationLoadedFilterCollector<T>(private val collector: FlowCollector<LoadDataPlainState.Idle.Loaded<T>>): FlowCollector<Any?> {

    // Passes on only loaded states, everything else is dropped
    override suspend fun emit(value: Any?) {
        // Erasure lets the check test only Loaded<*>, so the cast to Loaded<T> never verifies the
        // type of the data.
        if (value is LoadDataPlainState.Idle.Loaded<*>) collector.emit(value as LoadDataPlainState.Idle.Loaded<T>)
    }

}
