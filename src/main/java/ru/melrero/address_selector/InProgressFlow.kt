/*
 * Flow that narrows any upstream to its InProgress load states by wrapping each collector in
 * InProgressCollector.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток для пропуска элементов только [LoadDataBySelectorState.InProgress] из `upstream`.
 */
class InProgressFlow(private val upstream: Flow<Any?>) : Flow<LoadDataBySelectorState.InProgress<*, *>> {

    override suspend fun collect(collector: FlowCollector<LoadDataBySelectorState.InProgress<*, *>>) {
        // Each collect call runs a fresh upstream collection, and values keep their upstream
        // order.
        upstream.collect(InProgressCollector<Any?>(collector))
    }
}
