/*
 * Wraps an upstream flow so that each collection maps its values to Option task states through
 * ProcessingOptionCollector. The upstream must emit only SaveOrganizationProcessing values, such
 * as the output of ProcessingFilterFlow, or the cast fails.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingOptionFlow(
    private val upstream: Flow<Any?>
) : Flow<Option<TaskActionState<SaveCategoriesOrganizationRequest>>> {
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<SaveCategoriesOrganizationRequest>>>) {
        upstream.collect(ProcessingOptionCollector(collector))
    }
}
