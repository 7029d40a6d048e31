/*
 * Narrows an authorization state flow to social network authentication states by wrapping each
 * collector in OnViewCreated13ObserveWhenCollector.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated13ObserveWhenFlow(private val origin: Flow<AuthorizationState>) :
    Flow<AuthorizationState> {
  override suspend fun collect(collector: FlowCollector<AuthorizationState>) {
    origin.collect(OnViewCreated13ObserveWhenCollector(collector))
  }
}
