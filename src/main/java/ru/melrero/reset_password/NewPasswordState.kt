/*
 * Each state is immutable: edits and focus on Input return copies, processing turns a valid Input
 * into Processing with the task request built, and updateTaskState maps a finished task to
 * Completed. Completed.Failed keeps the Input it came from, so backToInput brings back the typed
 * passwords and their field states. Input that is not valid makes processing throw
 * ContractException instead of starting a task.
 */
package ru.melrero.reset_password

import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.RString
import common.library.core.contract.ContractException
import common.library.core.state.task.TaskActionState
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.validation.PasswordWithConfirmationInputValidator

/**
 * Flow runs Idle to Input to Processing to Completed; a failure can go back to Input.
 */
sealed class NewPasswordState : InputRequestState<NewPasswordField, NewPasswordState> {

    data object Idle : NewPasswordState() {

        fun requestInput() = Input(password = InputField.empty(), passwordConfirmation = InputField.empty())
    }

    data class Input(
        val password: InputField<String>,
        val passwordConfirmation: InputField<String>,
    ) : NewPasswordState(), InputRequestState.Input<NewPasswordField, NewPasswordState> {

        /**
         * Both fields must be valid and hold the same password.
         */
        override fun isValid(): Boolean =
            password is InputField.NonEmpty.Valid &&
                passwordConfirmation is InputField.NonEmpty.Valid &&
                password.data == passwordConfirmation.data

        /**
         * A when used as an expression must cover every NewPasswordField value, so a new field
         * fails to compile until it is mapped here and in input and focus.
         */
        override fun get(id: NewPasswordField): InputField<*> = when (id) {
            NewPasswordField.Password -> password
            NewPasswordField.PasswordConfirmation -> passwordConfirmation
        }

        // Each field is checked against the other once that one has been edited.
        fun inputPassword(value: String) = copy(
            password = PasswordWithConfirmationInputValidator.validateInput(password, passwordConfirmation, value)
        )

        /**
         * Mirror of inputPassword: the edited field comes first, and the field it is checked
         * against comes second.
         */
        fun inputPasswordConfirmation(value: String) = copy(
            passwordConfirmation = PasswordWithConfirmationInputValidator.validateInput(passwordConfirmation, password, value)
        )

        override fun input(id: NewPasswordField, value: String): NewPasswordState = when (id) {
            NewPasswordField.Password -> inputPassword(value)
            NewPasswordField.PasswordConfirmation -> inputPasswordConfirmation(value)
        }

        override fun focus(id: NewPasswordField): NewPasswordState = when (id) {
            NewPasswordField.Password -> copy(password = password.markFocused())
            NewPasswordField.PasswordConfirmation -> copy(passwordConfirmation = passwordConfirmation.markFocused())
        }

        override fun processing(): NewPasswordState {
            // Checks again for callers that skip isValid: two Valid fields holding different
            // passwords also throw here.
            if (!isValid() || password !is InputField.NonEmpty.Valid) throw ContractException("Invalid input.")

            // The request carries only the password; the confirmation is left behind once both
            // have matched.
            return Processing(
                input = this,
                newPasswordState = TaskActionState.Idle.awaiting<NewPasswordTaskRequest>()
                    .execute(NewPasswordTaskRequest(password = password.data))
            )
        }
    }

    /**
     * input is private and is kept only so that a failure can hand it to Completed.Failed.
     */
    data class Processing(
        private val input: Input,
        val newPasswordState: TaskActionState<NewPasswordTaskRequest>,
    ) : NewPasswordState() {

        /**
         * A finished task leaves Processing: success for good, failure keeping the typed input.
         */
        fun updateTaskState(
            action: (TaskActionState<NewPasswordTaskRequest>) -> TaskActionState<NewPasswordTaskRequest>
        ): NewPasswordState =
            when (val task = action(newPasswordState)) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success
                is TaskActionState.Idle.Completed.Fail -> Completed.Failed(input = input, error = task.error)
                else -> copy(newPasswordState = task)
            }
    }

    sealed class Completed : NewPasswordState() {

        data object Success : Completed()

        data class Failed(
            private val input: Input,
            val error: Throwable?,
        ) : Completed() {

            /**
             * A getter, so the message is derived from error on every read.
             */
            val message: RString? get() = ErrorMessages.ofException(error)

            /**
             * Returns the same Input captured when processing started, with its values and field
             * states.
             */
            fun backToInput() = input
        }
    }
}
