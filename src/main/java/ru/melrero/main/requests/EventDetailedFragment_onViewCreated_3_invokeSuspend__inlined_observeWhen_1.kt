/*
 * Wraps an untyped flow as a cold, type-filtering Flow: every collect call subscribes to the
 * upstream afresh and passes matching values on to the given collector.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventDetailedFragment_onViewCreated_3_invokeSuspend__inlined_observeWhen_1(internal val upstream: Flow<*>) : Flow<Any?> {
    // Forwards only DisplayingEventDetailed states from the upstream flow
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A null value fails the is check and is dropped; since emit awaits the
                // downstream, slow downstream work holds up the upstream.
                if (value is EventDetailedState.DisplayingEventDetailed) collector.emit(value)
            }
        })
    }
}
