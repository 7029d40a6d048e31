package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits only the input states of the upstream flow.
class InputStateFlow(
  private val upstream: Flow<SocialNetworkRegistrationState>
) : Flow<SocialNetworkRegistrationState.Input> {

  override suspend fun collect(collector: FlowCollector<SocialNetworkRegistrationState.Input>) {
    // Each collect starts a new upstream collection; non-input values are dropped, not buffered.
    upstream.collect(InputStateCollector(collector))
  }
}
