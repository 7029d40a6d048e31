/*
 * Forwards only AuthorizationState.Authentication values and silently drops every other value,
 * null included.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

class AuthenticationCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AuthorizationState.Authentication) {
            downstream.emit(value)
        }
    }
}
