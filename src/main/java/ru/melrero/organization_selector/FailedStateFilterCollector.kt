/*
 * Wraps a downstream collector and forwards each emitted value only if it passes a runtime type
 * check.
 */
package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values that are [LoadDataBySelectorState.Idle.Failed].
 */
internal class FailedStateFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Star projections are needed because the generic arguments are erased at runtime, so a
        // failure with any data or selector type passes.
        if (value is LoadDataBySelectorState.Idle.Failed<*, *>) {
            collector.emit(value)
        }
    }
}
