package ru.melrero.registration_social_network

internal class RegistrationRequestSender(
  private val fragment: SocialNetworkRegistrationFragment,
  private val request: SocialNetworkRegistrationRequest
) {
  // Moves the screen state to input only while it is still idle.
  operator fun invoke(idle: SocialNetworkRegistrationState.Idle) {
    // The check uses the current state rather than the argument, so a non-idle state passes
    // through unchanged.
    fragment.state.agent.send {
      if (it is SocialNetworkRegistrationState.Idle)
        it.requestInput(request, fragment.userSettings)
      else it
    }
  }
}
