package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits only the idle states of the upstream flow.
class IdleStateFlow(
  private val upstream: Flow<SocialNetworkRegistrationState>
) : Flow<SocialNetworkRegistrationState.Idle> {

  override suspend fun collect(collector: FlowCollector<SocialNetworkRegistrationState.Idle>) {
    // Each collect starts a new upstream collection; non-idle values are dropped, not buffered.
    upstream.collect(IdleStateCollector(collector))
  }
}
