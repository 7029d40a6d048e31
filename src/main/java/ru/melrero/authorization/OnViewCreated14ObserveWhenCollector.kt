/*
 * Filters by a runtime type check, since T is unconstrained. Values that are not Completed return
 * without reaching the downstream collector.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only completed authorization states. */
class OnViewCreated14ObserveWhenCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is AuthorizationState.Completed) {
      downstream.emit(value)
    }
  }
}
