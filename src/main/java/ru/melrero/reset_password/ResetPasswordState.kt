/*
 * Drives a password-reset form through Idle, Input, Processing and then Completed as Success or
 * Failed, with each step returning a new immutable state. Input holds one email field, which is
 * revalidated on every edit. processing() accepts only a valid email and starts the reset task
 * with it. Processing passes task updates through updateTask, which maps finished tasks to
 * Completed states. A failure keeps the input so the user can go back and edit it, and reset()
 * returns to Idle from any state.
 */
package ru.melrero.reset_password

import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.RString
import common.library.core.contract.ContractException
import common.library.core.email.Email
import common.library.core.state.task.TaskActionState
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.validation.EmailInputValidator

sealed class ResetPasswordState : InputRequestState<ResetPasswordField, ResetPasswordState> {

    object Idle : ResetPasswordState() {

        /**
         * Starts with an empty email field.
         */
        fun requestInput() = Input(email = InputField.empty())
    }

    data class Input(
        val email: InputField<Email>
    ) : ResetPasswordState(), InputRequestState.Input<ResetPasswordField, ResetPasswordState> {

        override fun isValid(): Boolean {
            // Empty or invalid emails both fail this check, and processing() refuses them.
            return email is InputField.NonEmpty.Valid
        }

        override fun get(
            id: ResetPasswordField
        ): InputField<*> {
            return when (id) {
                ResetPasswordField.Email -> email
            }
        }

        fun focusEmail() = copy(
            email = email.markFocused()
        )

        /**
         * The validator gets both the current field and the new raw text, so the result can depend
         * on the field's previous state.
         */
        fun inputEmail(
            value: String
        ) = copy(
            email = EmailInputValidator.validateInput(email, value)
        )

        override fun focus(
            id: ResetPasswordField
        ): ResetPasswordState {
            return when (id) {
                ResetPasswordField.Email -> focusEmail()
            }
        }

        override fun input(
            id: ResetPasswordField,
            value: String
        ): ResetPasswordState {
            return when (id) {
                ResetPasswordField.Email -> inputEmail(value)
            }
        }

        override fun processing(): ResetPasswordState {
            // Besides rejecting an invalid email with a ContractException, this check lets
            // email.data be read below.
            if (email !is InputField.NonEmpty.Valid) throw ContractException("Invalid input.")

            // Keeps the Input so a failure can restore the form, and moves the task from Idle
            // straight into execution with the entered email.
            return Processing(
                input = this,
                resetPasswordTaskState = TaskActionState.Idle
                    .awaiting<ResetPasswordRequestParams>()
                    .execute(
                        ResetPasswordRequestParams(
                            email = email.data
                        )
                    )
            )
        }
    }

    data class Processing(
        private val input: Input,
        val resetPasswordTaskState: TaskActionState<ResetPasswordRequestParams>
    ) : ResetPasswordState() {

        fun updateTask(
            action: (
                TaskActionState<ResetPasswordRequestParams>
            ) -> TaskActionState<ResetPasswordRequestParams>
        ): ResetPasswordState {
            // The stored input is checked again, and an invalid one throws before the action runs.
            if (input.email !is InputField.NonEmpty.Valid) throw ContractException("Invalid input.")

            val updatedTaskState = action(resetPasswordTaskState)

            // Success drops the input, Fail keeps it with a message derived from the exception,
            // and any other task state stays in Processing.
            return when (updatedTaskState) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success
                is TaskActionState.Idle.Completed.Fail -> Completed.Failed(
                    input = this.input,
                    error = ErrorMessages.ofException(updatedTaskState.error)
                )
                else -> copy(
                    resetPasswordTaskState = updatedTaskState
                )
            }
        }
    }

    sealed class Completed : ResetPasswordState() {

        object Success : Completed()

        data class Failed(
            private val input: Input,
            val error: RString?
        ) : Completed() {

            /**
             * Returns the Input that was submitted, with the email as the user left it.
             */
            fun backToInput() = input
        }
    }

    /**
     * Available on every state, including Processing, and returns the Idle singleton.
     */
    fun reset(): Idle {
        return Idle
    }
}
