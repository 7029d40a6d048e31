/*
 * Marks an in-progress save task as succeeded via success and returns any other task state as is,
 * using one shared stateless instance.
 */
package ru.melrero.categories_selector

import common.library.core.state.task.TaskActionState

internal object ToSuccessState : (TaskActionState<SaveCategoriesRequest>) -> TaskActionState<SaveCategoriesRequest> {

    override fun invoke(
        state: TaskActionState<SaveCategoriesRequest>
    ): TaskActionState<SaveCategoriesRequest> =
        when (state) {
            is TaskActionState.InProgress<SaveCategoriesRequest> -> state.success()
            else -> state
        }
}
