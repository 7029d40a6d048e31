/*
 * Forwards only CommentsState.Idle values to the wrapped collector, dropping every other value.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector

class InitDataObserveWhenCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is CommentsState.Idle) collector.emit(value)
    }
}
