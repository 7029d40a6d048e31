package ru.melrero.main.vacancy_request.states

import common.library.android.input.InputRequestState
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskState
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.File
import ru.melrero.domain.VacancyId
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.VacancyRequestFields
import java.io.File as JavaFile

sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    data class UploadImageProcessing(
        val state: TaskState<File, JavaFile>,
        private val vacancyRequestFieldId: VacancyRequestFieldId,
        private val input: Input,
    ) : VacancyRequestState() {

        fun updateTask(action: (TaskState<File, JavaFile>) -> TaskState<File, JavaFile>): VacancyRequestState {
            // A finished upload leaves this state: success carries the uploaded file and the field
            // it belongs to, failure keeps only the input. Any unfinished task state stays here
            // with the new task.
            return when (val newTask = action(state)) {
                is TaskState.Idle.Completed.Success -> {
                    Completed.SuccessUploadImage(
                        newTask.result,
                        vacancyRequestFieldId,
                        input,
                    )
                }

                is TaskState.Idle.Completed.Fail -> {
                    Completed.FailedImageUpload(
                        ErrorMessages.ofException(newTask.error),
                        input,
                    )
                }

                else -> copy(state = newTask)
            }
        }
    }

    data class VacancyRequestLoading(
        val vacancy: Vacancy,
        val vacancyRequestDataState: LoadDataByIdentityState<VacancyRequest, VacancyId>,
        val profileMeDataState: LoadDataPlainState<User>,
    ) : VacancyRequestState() {

        /**
         * Each update replaces one load state and keeps the vacancy and the other load state
         * unchanged.
         */
        fun updateVacancyRequestDataState(
            action: (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId>,
        ): VacancyRequestState {
            return copy(
                vacancyRequestDataState = action(vacancyRequestDataState),
            )
        }

        fun updateProfileMeDataState(action: (LoadDataPlainState<User>) -> LoadDataPlainState<User>)
                : VacancyRequestState {
            return copy(
                profileMeDataState = action(profileMeDataState),
            )
        }

        /**
         * Only a failed vacancy request load is passed to handle(); any other state of it, and
         * profileMeDataState, is kept as it is.
         */
        fun handleAnyFailed(): VacancyRequestLoading {
            return copy(
                vacancyRequestDataState = if (vacancyRequestDataState is LoadDataByIdentityState.Idle.Failed)
                    vacancyRequestDataState.handle() as LoadDataByIdentityState<VacancyRequest, VacancyId>
                else vacancyRequestDataState,
            )
        }
    }

    data class Processing(
        val vacancyRequestTask: TaskActionState<VacancyRequestBody>,
        private val input: Input,
    ) : VacancyRequestState() {

        fun updateTask(action: (TaskActionState<VacancyRequestBody>) -> TaskActionState<VacancyRequestBody>): VacancyRequestState {
            // Success drops the entered input, while failure keeps it so the form can be shown
            // again with what was entered. Unfinished task states stay in Processing.
            return when (val newTask = action(vacancyRequestTask)) {
                is TaskActionState.Idle.Completed.Success -> {
                    Completed.Success
                }

                is TaskActionState.Idle.Completed.Fail -> {
                    Completed.Fail(
                        ErrorMessages.ofException(newTask.error),
                        input,
                    )
                }

                else -> copy(vacancyRequestTask = newTask)
            }
        }
    }
}
