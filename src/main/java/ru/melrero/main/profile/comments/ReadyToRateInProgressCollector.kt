/*
 * Filtering collector that forwards only LoadDataPlainState.InProgress values downstream. Every
 * other value, null included, is dropped without emitting.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyToRateInProgressCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is LoadDataPlainState.InProgress<*>) collector.emit(value)
    }
}
