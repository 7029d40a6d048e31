package ru.melrero.authorization

import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.contract.ContractException
import common.library.core.email.Email
import common.library.core.state.task.TaskState
import ru.melrero.R
import ru.melrero.api.overview.OverviewApi
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.validation.EmailInputValidator

sealed class AuthorizationState : InputRequestState<AuthorizationField, AuthorizationState> {

    data object Idle : AuthorizationState() {
        fun process(request: AuthorizationRequest?): AuthorizationState {
            val taskToExecute = request?.authorizationBySocialNetworkTaskParams

            // Social sign-in parameters in the request skip the form and start that task at once.
            // A null request or one without them opens an empty form.
            return if (taskToExecute != null) {
                AuthenticationBySocialNetwork(
                    TaskState.Idle.awaiting().execute(
                        AuthorizeBySocialNetworkRequestParams(
                            taskToExecute.remoteId,
                            taskToExecute.remoteToken,
                            taskToExecute.socialType
                        )
                    )
                )
            } else {
                Input(InputField.empty(), InputField.empty())
            }
        }
    }

    data class Input(
        val email: InputField<Email>,
        val password: InputField<String>
    ) : AuthorizationState(), InputRequestState.Input<AuthorizationField, AuthorizationState> {

        /**
         * Both fields must be non-empty and valid, so an untouched empty form is not valid.
         */
        override val isValid: Boolean get() = email is InputField.NonEmpty.Valid && password is InputField.NonEmpty.Valid

        override fun get(id: AuthorizationField): InputField<*> = when (id) {
            AuthorizationField.Email -> email
            AuthorizationField.Password -> password
        }

        fun inputEmail(value: String) = copy(
            email = EmailInputValidator.validateInput(email, value)
        )

        fun inputPassword(value: String) = copy(
            password = if (value.isNotEmpty()) {
                password.valid(value, value)
            } else {
                password.invalid(value, R.string.field_empty.rString)
            }
        )

        override fun input(id: AuthorizationField, value: String): AuthorizationState = when (id) {
            AuthorizationField.Email -> inputEmail(value)
            AuthorizationField.Password -> inputPassword(value)
        }

        fun focusEmail() = copy(email = email.markFocused())

        fun focusPassword() = copy(password = password.markFocused())

        override fun focus(id: AuthorizationField): AuthorizationState = when (id) {
            AuthorizationField.Email -> focusEmail()
            AuthorizationField.Password -> focusPassword()
        }

        override fun processing(): Authentication {
            // Callers must check isValid first, because an empty or invalid field throws
            // ContractException instead of starting the request.
            if (email !is InputField.NonEmpty.Valid || password !is InputField.NonEmpty.Valid) {
                throw ContractException("Invalid input.")
            }

            return Authentication(
                this,
                TaskState.Idle.awaiting().execute(AuthorizeRequestParams(email.data, password.data))
            )
        }
    }

    data class Authentication(
        private val input: Input,
        val requestAuthState: TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>
    ) : AuthorizationState() {
        fun updateTask(
            action: (TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>) -> TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>
        ): AuthorizationState {
            val result = action(requestAuthState)
            // Only a finished task leaves this state: success and failure become Completed, and
            // any other task state is kept here with the same form.
            return when (result) {
                is TaskState.Idle.Completed.Success -> Completed.Success(
                    result.result,
                    "common"
                )
                is TaskState.Idle.Completed.Fail -> Completed.Failed(
                    input,
                    ErrorMessages.ofException(result.error),
                    result.error
                )
                else -> copy(requestAuthState = result)
            }
        }
    }

    data class AuthenticationBySocialNetwork(
        val authorizationBySocialNetworkTaskState: TaskState<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>
    ) : AuthorizationState() {
        fun updateTask(
            action: (TaskState<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>) -> TaskState<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>
        ): AuthorizationState {
            val result = action(authorizationBySocialNetworkTaskState)
            return when (result) {
                is TaskState.Idle.Completed.Success -> Completed.Success(
                    result.result,
                    result.params.socialType
                )
                is TaskState.Idle.Completed.Fail -> Completed.Failed(
                    null,
                    ErrorMessages.ofException(result.error),
                    result.error
                )
                else -> copy(authorizationBySocialNetworkTaskState = result)
            }
        }
    }

    sealed class Completed : AuthorizationState() {
        data class Success(
            val result: OverviewApi.AuthorizationResponse,
            val authType: String
        ) : Completed()

        data class Failed(
            private val input: Input?,
            val error: RString?,
            val errorCause: Throwable?
        ) : Completed() {
            /**
             * A failed social sign-in has no form to restore, so it returns to Idle. Idle then
             * shows an empty form unless given another social request.
             */
            fun backToInput(): AuthorizationState = input ?: Idle
        }
    }
}
