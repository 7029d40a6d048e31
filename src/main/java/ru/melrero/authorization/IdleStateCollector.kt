/*
 * Wraps a downstream collector and drops every value that is not an AuthorizationState.Idle;
 * IdleStateFlow installs it for each collection.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only idle states.
class IdleStateCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when(value) {
            is AuthorizationState.Idle -> downstream.emit(value)
            else -> Unit
        }
    }
}
