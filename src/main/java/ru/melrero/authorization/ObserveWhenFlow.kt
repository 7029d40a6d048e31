package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the input states of the upstream flow.
class ObserveWhenFlow(private val upstream: Flow<Any?>) : Flow<AuthorizationState.Input> {

    override suspend fun collect(collector: FlowCollector<AuthorizationState.Input>) {
        // Non-input values are dropped, not converted; upstream completion and exceptions pass
        // straight through.
        upstream.collect { value ->
            if (value is AuthorizationState.Input) collector.emit(value)
        }
    }
}
