package ru.melrero.reset_password

// Returns a failed state back to input, leaves any other state as it is.
class SendWhenFailedBack() {

    /**
     * Non-failed states come back unchanged, so it may be applied to any state.
     */
    operator fun invoke(state: NewPasswordState) =
            if(state is NewPasswordState.Completed.Failed)
                state.backToInput()
            else
                state


}
