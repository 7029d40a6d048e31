/*
 * Turns each value into an Option of its SaveOrganizationProcessing taskState: None when taskState
 * is null, Some otherwise. The cast throws for any other value, so the upstream must already be
 * filtered.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingOptionCollector(
    private val downstream: FlowCollector<Option<TaskActionState<SaveCategoriesOrganizationRequest>>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as CategoriesSelectorState.SaveOrganizationProcessing).taskState.toOption())
    }
}
