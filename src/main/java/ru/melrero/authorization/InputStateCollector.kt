/*
 * Wraps a downstream collector and drops every value that is not an AuthorizationState.Input;
 * InputStateFlow installs it for each collection.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only input states.
class InputStateCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when(value) {
            is AuthorizationState.Input -> downstream.emit(value)
            else -> Unit
        }
    }
}
