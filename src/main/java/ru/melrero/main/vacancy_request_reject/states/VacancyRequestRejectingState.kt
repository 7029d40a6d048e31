/*
 * Models rejecting a vacancy request as a state machine. Idle opens Input with an empty reason.
 * Input edits and validates the reason. Once the reason is valid, processing() moves to
 * Processing, which holds a task already executing with the vacancy id and reason. updateTask
 * turns a failed task into Completed.Fail, which keeps the input for a retry, and a successful one
 * into Completed.Success. Callers must check isValid() before processing(), because processing()
 * throws otherwise.
 */
package ru.melrero.main.vacancy_request_reject.states

import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.rString
import common.library.core.contract.ContractException
import common.library.core.state.task.TaskActionState

import ru.melrero.R
import ru.melrero.domain.VacancyId
import ru.melrero.main.vacancy_request_reject.VacancyRequestRejectField

sealed class VacancyRequestRejectingState : InputRequestState<VacancyRequestRejectField, VacancyRequestRejectingState> {
    data object Idle : VacancyRequestRejectingState() {

        /**
         * The vacancy id passes through Input into the task parameters later.
         */
        fun requestInput(vacancyId: VacancyId) : VacancyRequestRejectingState =
            Input(reason = InputField.empty(), vacancyId = vacancyId)

    }

    data class Input(val reason: InputField<String>,
        private val vacancyId: VacancyId
    ) : VacancyRequestRejectingState(),
        InputRequestState.Input<VacancyRequestRejectField, VacancyRequestRejectingState> {



        /**
         * Any InputField state other than NonEmpty.Valid counts as invalid, and processing()
         * relies on exactly this check.
         */
        override fun isValid(): Boolean =
            reason is InputField.NonEmpty.Valid

        /**
         * The when expressions here, in get and in input must cover every
         * VacancyRequestRejectField entry, so adding a field means adding a branch to each.
         */
        override fun focus(id: VacancyRequestRejectField): VacancyRequestRejectingState = when (id) {
            VacancyRequestRejectField.Reason -> copy(reason = reason.markFocusedElement())
        }

        override fun get(id: VacancyRequestRejectField): InputField<*> = when (id) {
            VacancyRequestRejectField.Reason -> reason
        }

        override fun input(
            id: VacancyRequestRejectField,
            value: String
        ): VacancyRequestRejectingState = when (id) {
            VacancyRequestRejectField.Reason -> inputReason(value)
        }

        /**
         * Non-empty text becomes valid with the text as both raw and parsed value, so "spam" gives
         * valid("spam", "spam"). Empty text becomes invalid with the field-empty message. A
         * whitespace-only " " is non-empty and counts as valid.
         */
        private fun inputReason(value : String) = copy(
            reason = if (value.isNotEmpty()) reason.valid(value, value)
            else reason.invalid(value, R.string.field_empty.rString)
        )

        /**
         * Throws ContractException when the reason is not valid, so callers must check isValid()
         * first.
         */
        override fun processing(): VacancyRequestRejectingState {
            val input = reason
            if (input !is InputField.NonEmpty.Valid) {
                throw ContractException("Invalid input")
            }
            // This Input is stored alongside the task so a failure can return to it with the typed
            // reason and vacancy id intact.
            return Processing(
                TaskActionState
                    .Idle
                    .awaiting<VacancyRejectRequestTaskParams>()
                    .execute(
                        VacancyRejectRequestTaskParams(vacancyId, input.data)
                    ),
                this
            )
        }
    }

    data class Processing(
        val vacancyRequestRejectTask: TaskActionState<VacancyRejectRequestTaskParams>,
        private val input : Input
    ) : VacancyRequestRejectingState() {
        /**
         * Applies action to the current task state. A Fail becomes Completed.Fail carrying its
         * error and the saved input. A Success becomes Completed.Success and drops the task. Any
         * other state stays in Processing with the updated task.
         */
        fun updateTask(
            action: TaskActionState<VacancyRejectRequestTaskParams>.() -> TaskActionState<VacancyRejectRequestTaskParams>
        ): VacancyRequestRejectingState =
            action(vacancyRequestRejectTask).let { state ->
                when (state) {
                    is TaskActionState.Idle.Completed.Fail ->
                        Completed.Fail(
                            error = state.error,
                            input = input
                        )

                    is TaskActionState.Idle.Completed.Success -> Completed.Success

                    else -> copy(vacancyRequestRejectTask = state)
                }
            }
    }

    sealed class Completed : VacancyRequestRejectingState() {
        /**
         * The error may be null. backToInput returns the same Input that was saved before
         * processing.
         */
        data class Fail(val error: Throwable?, val input: Input) : Completed() {
            fun backToInput() : VacancyRequestRejectingState = input
        }
        data object Success : Completed()
    }
}
