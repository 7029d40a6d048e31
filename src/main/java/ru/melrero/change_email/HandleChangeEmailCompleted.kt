/*
 * Acts on a finished email change: success navigates to the new-email check screen, while failure
 * shows an error and returns the screen to input.
 */
package ru.melrero.change_email

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.core.error.ErrorMessages

internal fun ChangeEmailFragment.handleChangeEmailCompleted(completed: ChangeEmailState.Completed) {
    when (completed) {
        ChangeEmailState.Completed.Success -> {
            findNavController().navigate(
                R.id.change_email__to__check_new_email,
            )
        }
        is ChangeEmailState.Completed.Fail -> {
            // No message is shown when ErrorMessages gives null for the error.
            ErrorMessages
                .ofException(completed.error)
                ?.let { messageDisplay.showMessage(it) }
            // Only a state that is still Fail is sent back to input.
            state.agent.send { current ->
                if (current is ChangeEmailState.Completed.Fail) {
                    current.backToInput()
                } else {
                    current
                }
            }
        }
    }
}
