/*
 * Moves an in-progress save task to failed with the held throwable via fail, returning states in
 * any other phase unchanged.
 */
package ru.melrero.categories_selector

import common.library.core.state.task.TaskActionState

internal class ToFailState(
    private val e: Throwable,
) : (TaskActionState<SaveCategoriesRequest>) -> TaskActionState<SaveCategoriesRequest> {

    override fun invoke(
        state: TaskActionState<SaveCategoriesRequest>
    ): TaskActionState<SaveCategoriesRequest> =
        when (state) {
            is TaskActionState.InProgress<SaveCategoriesRequest> -> state.fail(e)
            else -> state
        }
}
