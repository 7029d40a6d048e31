/*
 * Wraps a downstream collector and forwards only LoadDataByIdentityState.InProgress values,
 * dropping every other emission.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressCollector<T>(
    private val collector: FlowCollector<Any>
) : FlowCollector<T> {
    // Only in-progress states are passed downstream.
    override suspend fun emit(value: T) = when (value) {
        is LoadDataByIdentityState.InProgress<*, *> -> collector.emit(value)
        else -> Unit
    }
}
