package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the loading states that are still in progress. */
class OrganizationInProgressFlow(private val input: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Values that are not in-progress loads are dropped, and collection of the input keeps
        // going.
        input.collect { state ->
            if (state is LoadDataPlainState.InProgress<*>) {
                collector.emit(state)
            }
        }
    }
}
