package ru.melrero.authorization

// Applies the request only while the state is idle; any other state is kept unchanged.
class ProcessIdleRequest(
    private val request: AuthorizationRequest
) : suspend (AuthorizationState) -> AuthorizationState {
    override suspend operator fun invoke(transition: AuthorizationState): AuthorizationState {
        // Non-idle states come back unchanged, so the request is discarded by this transition.
        return when(transition) {
            is AuthorizationState.Idle -> transition.process(request)
            else -> transition
        }
    }
}
