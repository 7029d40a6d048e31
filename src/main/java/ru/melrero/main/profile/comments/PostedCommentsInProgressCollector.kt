/*
 * Forwards only LoadDataPlainState.InProgress values, whatever their type argument, to the wrapped
 * collector; all other values are dropped.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

class PostedCommentsInProgressCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is LoadDataPlainState.InProgress<*>) collector.emit(value)
    }
}
