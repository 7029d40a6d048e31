/*
 * Passes registration states on to the wrapped collector only when they are Idle, and drops every
 * other state without emitting anything.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.FlowCollector

class IdleStateCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<SocialNetworkRegistrationState> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: SocialNetworkRegistrationState) {
    if (value is SocialNetworkRegistrationState.Idle) collector.emit(value as T)
  }
}
