/*
 * Models the change-email screen as a one-way state machine: Idle asks for input, Input holds and
 * validates one email field, Processing wraps the change-email request task, and Completed ends as
 * Success or Fail. Each transition returns a new immutable state, built by copy or by constructing
 * the next state, instead of mutating the current one. Fail keeps the Input it came from so the
 * screen can go back with the typed email still filled in.
 */
package ru.melrero.change_email

import common.library.android.input.InputField
import common.library.android.input.InputLine
import common.library.android.input.InputRequestState
import common.library.core.contract.ContractException
import common.library.core.email.Email
import common.library.core.state.task.TaskActionState

import ru.melrero.api.profile.ProfileApi
import ru.melrero.core.validation.EmailInputValidator
import ru.melrero.domain.UserId

sealed class ChangeEmailState : InputRequestState<ChangeEmailField, ChangeEmailState> {
    data object Idle : ChangeEmailState() {
        /**
         * Starts with an empty email field; the user id is only carried along, privately, inside
         * Input.
         */
        fun requestInput(userId: UserId): ChangeEmailState.Input =
            ChangeEmailState.Input(
                email = InputField.Companion.empty<Email>(),
                userId = userId
            )
    }

    data class Input(
        val email: InputField<Email>,
        private val userId: UserId
    ) : ChangeEmailState(), InputRequestState.Input<ChangeEmailField, ChangeEmailState> {
        override fun isValid() = email is InputField.NonEmpty.Valid

        override fun focus(id: ChangeEmailField): ChangeEmailState = when (id) {
            ChangeEmailField.Email -> copy(email = email.markFocused())
        }

        override operator fun get(id: ChangeEmailField): InputLine<*> = when (id) {
            ChangeEmailField.Email -> email
        }

        override fun input(id: ChangeEmailField, value: String): ChangeEmailState = when (id) {
            ChangeEmailField.Email -> inputEmail(value)
        }

        private fun inputEmail(value: String): ChangeEmailState = copy(
            email = EmailInputValidator.validateInput(email, value)
        )

        /**
         * Throws ContractException unless the field is NonEmpty.Valid, the same test isValid uses,
         * so callers should check isValid first.
         */
        override fun processing(): ChangeEmailState {
            if (email !is InputField.NonEmpty.Valid) throw ContractException("Invalid input.")

            return ChangeEmailState.Processing(
                input = this,
                changeEmailTask = TaskActionState.Idle.awaiting<ProfileApi.ChangeEmailRequest>().execute(
                    ProfileApi.ChangeEmailRequest(email.dataChange)
                )
            )
        }
    }

    data class Processing(
        private val input: ChangeEmailState.Input,
        val changeEmailTask: TaskActionState<ProfileApi.ChangeEmailRequest>
    ) : ChangeEmailState() {
        fun updateTask(
            action: (TaskActionState<ProfileApi.ChangeEmailRequest>) -> TaskActionState<ProfileApi.ChangeEmailRequest>
        ): ChangeEmailState {
            // Applies the caller's transition to the current task: a Fail result becomes
            // Completed.Fail, keeping the input for retry, Success becomes Completed.Success, and
            // any other result, for example a task still running, stays in Processing with the
            // updated task.
            val state: TaskActionState<ProfileApi.ChangeEmailRequest> = action(changeEmailTask)

            return when {
                state is TaskActionState.Idle.Completed.Fail -> Completed.Fail(
                    error = state.error,
                    input = input
                )

                state is TaskActionState.Idle.Completed.Success -> Completed.Success

                else -> copy(changeEmailTask = state)
            }
        }
    }

    sealed class Completed : ChangeEmailState() {
        data object Success : Completed()

        data class Fail(
            val error: Throwable?,
            val input: ChangeEmailState.Input
        ) : Completed() {
            fun backToInput(): ChangeEmailState = input
        }
    }
}
