package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest

/**
 * Mapper that completes
 * in progress tasks
 * with success.
 */
object InProgressSuccessMapper : (
    TaskActionState<AddOrRemoveVacancyFavoriteRequest>
) -> TaskActionState<AddOrRemoveVacancyFavoriteRequest> {

    /**
     * Maps an in progress state to its success state; other states pass unchanged.
     *
     * @param state current task state
     * @return success state for an in progress task, otherwise the given state
     */
    override fun invoke(state: TaskActionState<AddOrRemoveVacancyFavoriteRequest>):
            TaskActionState<AddOrRemoveVacancyFavoriteRequest> =
        if (state is TaskActionState.InProgress) state.success()
        else state
}
