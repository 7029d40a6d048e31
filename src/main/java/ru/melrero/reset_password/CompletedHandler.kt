/*
 * Reacts to a finished reset-password request. On Success it navigates to the check-email screen
 * and resets the screen state. On Failed it shows the error, if there is one, and moves a failed
 * state back to input.
 */
package ru.melrero.reset_password

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.check_email.CheckEmailFragment
import ru.melrero.reset_password.ResetPasswordState.Completed
import ru.melrero.reset_password.ResetPasswordState.Completed.Failed
import ru.melrero.reset_password.ResetPasswordState.Completed.Success

internal class CompletedHandler(
    private val fragment: ResetPasswordFragment
) : suspend (Completed) -> Unit {

    override suspend fun invoke(completed: Completed) {
        when (completed) {
            is Success -> {
                CheckEmailFragment.navigate(fragment.findNavController(), fragment.bundler)
                    .toCheckEmail(R.id.reset_password___to__check_email)
                // The state is reset only after the navigation call has been issued.
                fragment.state.send { state -> state.reset() }
            }
            is Failed  -> {
                val error = completed.error
                // A null error shows no message, but the state is still returned to input below.
                if (error != null) {
                    fragment.messageDisplay.showMessage(error)
                }

                // Return a failed state back to input.
                fragment.state.agent.send { state ->
                    when (state) {
                        is Failed -> state.backToInput()
                        else      -> state
                    }
                }
            }
        }
    }
}
