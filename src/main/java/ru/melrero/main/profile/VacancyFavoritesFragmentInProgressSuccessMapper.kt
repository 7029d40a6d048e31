package ru.melrero.main.profile

import common.library.core.state.task.TaskActionState
import ru.melrero.domain.VacancyId

/**
 * Конвертер переданного состояния [TaskActionState].
 *
 * При помощи метода invoke возвращает в зависимости от типа переданного состояния.
 * Если состояние не типа [TaskActionState.InProgress], то возвращается переданное состояние.
 * Если состояние типа [TaskActionState.InProgress],
 * то возвращается результат его метода success().
 */
object VacancyFavoritesFragmentInProgressSuccessMapper :
    (TaskActionState<VacancyId>) -> TaskActionState<VacancyId> {

    /**
     * Возвращает в зависимости от типа переданного состояния.
     *
     * @param state [TaskActionState] состояние типа [VacancyId].
     *
     * @return [TaskActionState]
     */
    override fun invoke(state: TaskActionState<VacancyId>): TaskActionState<VacancyId> {
        // Only InProgress goes through success(); any other state is returned as the same
        // instance, so mapping a state that is not in progress leaves it untouched.
        return if (state is TaskActionState.InProgress) state.success() else state
    }
}
