package ru.melrero.reset_password

/**
 * Requests input when triggered on [state] in `Idle` screen state.
 */
class ResetPasswordSendWhenIdle {

    /**
     * Non-Idle states pass through unchanged; only Idle moves to input.
     */
    suspend operator fun invoke(state: ResetPasswordState): ResetPasswordState =
        if (state is ResetPasswordState.Idle) {
            state.requestInput()
        } else {
            state
        }
}
