/*
 * Forwards only CommentsState.State values to the wrapped collector, casting them to T; all other
 * values are dropped.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CommentsState.State) {
            collector.emit(value as T)
        }
    }
}
