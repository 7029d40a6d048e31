package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the upstream values that are still in progress. */
class InProgressFlow(private val upstream: Flow<*>) : Flow<LoadDataPlainState.InProgress<*>> {
    override suspend fun collect(collector: FlowCollector<LoadDataPlainState.InProgress<*>>) {
        // Any upstream element type is accepted. Only InProgress values reach the collector, and
        // they pass unchanged.
        @Suppress("UNCHECKED_CAST")
        upstream.collect(InProgressCollector(collector as FlowCollector<Any?>))
    }
}
