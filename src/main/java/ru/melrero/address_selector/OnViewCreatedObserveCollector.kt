/*
 * Filters Idle load states down to failures. Only Failed values reach the wrapped collector, and
 * every other Idle state is dropped without emitting anything.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

internal class OnViewCreatedObserveCollector(
    private val collector: FlowCollector<LoadDataBySelectorState.Idle.Failed<*, *>>
) : FlowCollector<LoadDataBySelectorState.Idle<*, *>> {

    override suspend fun emit(value: LoadDataBySelectorState.Idle<*, *>) {

        if (value is LoadDataBySelectorState.Idle.Failed<*, *>) {

            collector.emit(value)

        }

    }

}
