/*
 * Models sending a vacancy review as a state machine. Idle.sendData starts a task that is already
 * executing. Callers then pass each task change through updateTaskState, which ends in a Completed
 * state on success or failure.
 */
package ru.melrero.main.profile.comments.dialog

import common.library.android.string.RString
import common.library.core.state.task.TaskActionState
import ru.melrero.R
import ru.melrero.api.profile.ProfileApi
import ru.melrero.core.error.ErrorMessages

sealed class VacancyReviewState {

    data object Idle : VacancyReviewState() {

        /**
         * Builds a new request from the given vacancy, rating and ratingComment, moves the task
         * from awaiting to executing, and returns SendComment.
         */
        fun sendData(comment: ProfileApi.VacancyReviewRequest): VacancyReviewState {
            return SendComment(
                TaskActionState.Idle.awaiting<ProfileApi.VacancyReviewRequest>()
                    .execute(
                        ProfileApi.VacancyReviewRequest(
                            vacancy = comment.vacancy,
                            rating = comment.rating,
                            ratingComment = comment.ratingComment
                        )
                    )
            )
        }

    }

    data class SendComment(
        val taskState: TaskActionState<ProfileApi.VacancyReviewRequest>
    ) : VacancyReviewState() {

        fun updateTaskState(
            action: TaskActionState<ProfileApi.VacancyReviewRequest>.() -> TaskActionState<ProfileApi.VacancyReviewRequest>
        ): VacancyReviewState {
            val newTaskState = action(taskState)
            // Only the two finished task outcomes leave SendComment: success gives
            // Completed.Success with a fixed string resource, and failure maps the exception
            // through ErrorMessages. Any other task state is stored with copy, so the review stays
            // in progress.
            return when (newTaskState) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success(RString.res(R.string.field_city, null))
                is TaskActionState.Idle.Completed.Fail -> Completed.Failed(ErrorMessages.ofException(newTaskState.error))
                else -> copy(taskState = newTaskState)
            }
        }

    }

    /**
     * Makes the same transitions as SendComment but also holds commentData, which copy keeps
     * across intermediate task states.
     */
    data class Processing(
        val taskState: TaskActionState<ProfileApi.VacancyReviewRequest>,
        val commentData: ProfileApi.VacancyReviewRequest
    ) : VacancyReviewState() {

        fun updateTaskState(
            action: TaskActionState<ProfileApi.VacancyReviewRequest>.() -> TaskActionState<ProfileApi.VacancyReviewRequest>,
        ): VacancyReviewState {
            val newTaskState = action(taskState)
            return when (newTaskState) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success(
                    message = RString.res(R.string.field_city, null)
                )
                is TaskActionState.Idle.Completed.Fail -> {
                    Completed.Failed(ErrorMessages.ofException(newTaskState.error))
                }
                else -> copy(taskState = newTaskState)
            }
        }

    }

    /**
     * Final states with no transition methods; each carries nullable text.
     */
    sealed class Completed : VacancyReviewState() {

        data class Success(val message: RString?) :
            Completed()

        data class Failed(val error: RString?) : Completed()
    }

}
