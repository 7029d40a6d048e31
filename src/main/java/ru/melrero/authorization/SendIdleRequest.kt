/*
 * On an idle state, sends the fragment's state agent a ProcessIdleRequest, which applies the
 * request only if the state it receives is idle.
 */
package ru.melrero.authorization

class SendIdleRequest(
    private val fragment: AuthorizationFragment,
    private val authorizationRequest: AuthorizationRequest
) : suspend (AuthorizationState.Idle) -> Unit {
    override suspend operator fun invoke(idle: AuthorizationState.Idle) {
        fragment.state.agent.send(ProcessIdleRequest(authorizationRequest))
    }
}
