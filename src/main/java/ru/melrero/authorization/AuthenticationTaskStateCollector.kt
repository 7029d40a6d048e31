/*
 * Maps each upstream value, cast to AuthenticationBySocialNetwork, to its task state for
 * downstream; any other value throws ClassCastException.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticationTaskStateCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as AuthorizationState.AuthenticationBySocialNetwork).authorizationBySocialNetworkTaskState)
    }
}
