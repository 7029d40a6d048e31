/*
 * Filters by a runtime type check, since T is unconstrained. Values that are not
 * AuthenticationBySocialNetwork return without reaching the downstream collector.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only social network authentication states. */
class OnViewCreated13ObserveWhenCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is AuthorizationState.AuthenticationBySocialNetwork) {
      downstream.emit(value)
    }
  }
}
