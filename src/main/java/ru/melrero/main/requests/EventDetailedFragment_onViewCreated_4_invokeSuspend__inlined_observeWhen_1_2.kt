/*
 * Wraps a downstream collector so each value is type-checked before being forwarded.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

class EventDetailedFragment_onViewCreated_4_invokeSuspend__inlined_observeWhen_1_2<T>(internal val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    // Passes on only Idle states
    override suspend fun emit(value: Any?) {
        // Null and every other state return without touching downstream.
        if (value is EventDetailedState.Idle) downstream.emit(value)
    }
}
