/*
 * Forwards only CommentsState.State values to the wrapped collector; every other value, null
 * included, is dropped.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector

class ObservedStateCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is CommentsState.State) {
            collector.emit(value)
        }
    }
}
