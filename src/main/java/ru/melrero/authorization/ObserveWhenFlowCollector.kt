/*
 * Wraps another collector and passes on only values that are AuthorizationState.Input, silently
 * dropping every other emitted value.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AuthorizationState.Input) collector.emit(value)
    }
}
