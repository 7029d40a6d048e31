/*
 * Sends the screen state's agent a transform that calls requestInput on an Idle state.
 */
package ru.melrero.reset_password

/**
 * Обработчик первичного ввода нового пароля.
 */
internal class NewPasswordIdleHandler(
    private val fragment: NewPasswordFragment
) {

    suspend fun handle(idle: NewPasswordState.Idle) {
        // The current state is checked inside the transform, so a state that is no longer Idle
        // passes through unchanged.
        fragment.state.agent.send { state ->
            if (state is NewPasswordState.Idle) state.requestInput() else state
        }
    }

}
