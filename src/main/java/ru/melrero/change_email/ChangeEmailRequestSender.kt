/*
 * Asks the fragment's state agent to switch an idle state to requesting input for the request's
 * user and leave any other state as it is.
 */
package ru.melrero.change_email

class ChangeEmailRequestSender(
    private val fragment: ChangeEmailFragment,
    private val request: RequestToChangeEmail
) {

    suspend operator fun invoke(idle: ChangeEmailState.Idle) {
        fragment.state.agent.send { state ->
            if (state is ChangeEmailState.Idle) state.requestInput(request.userId) else state
        }
    }

}
