/*
 * Cold flow that exposes only the failed Idle states of its upstream. Each collect re-collects the
 * source through OnViewCreatedObserveCollector, which does the filtering.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnViewCreatedObserveFlow(
    private val flow: Flow<LoadDataBySelectorState.Idle<*, *>>,
) : Flow<LoadDataBySelectorState.Idle.Failed<*, *>> {

    override suspend fun collect(collector: FlowCollector<LoadDataBySelectorState.Idle.Failed<*, *>>) {
        flow.collect(OnViewCreatedObserveCollector(collector))
    }

}
