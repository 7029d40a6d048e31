/*
 * Maps each emitted value to its save task state, wrapped in an Arrow Option, and forwards it
 * downstream.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

internal class OptionCollector<T>(
    private val downstream: FlowCollector<Option<TaskActionState<SaveCategoriesRequest>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Expects every value to be a SaveProcessing state; a null taskState becomes None.
        downstream.emit(
            (value as CategoriesSelectorState.SaveProcessing).taskState.toOption()
        )
    }
}
