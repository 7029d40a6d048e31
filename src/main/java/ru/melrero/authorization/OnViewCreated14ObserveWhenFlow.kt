/*
 * Narrows an authorization state flow to completed states by wrapping each collector in
 * OnViewCreated14ObserveWhenCollector on every collection.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated14ObserveWhenFlow(private val origin: Flow<AuthorizationState>) :
    Flow<AuthorizationState> {
  override suspend fun collect(collector: FlowCollector<AuthorizationState>) {
    origin.collect(OnViewCreated14ObserveWhenCollector(collector))
  }
}
