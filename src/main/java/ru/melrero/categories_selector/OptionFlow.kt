/*
 * Turns a flow of selector states into a flow of optional save task states, collecting the source
 * through a new OptionCollector on each collection.
 */
package ru.melrero.categories_selector

import arrow.core.Option

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionFlow(
    private val source: Flow<Any?>,
) : Flow<Option<TaskActionState<SaveCategoriesRequest>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<TaskActionState<SaveCategoriesRequest>>>,
    ) =
        source.collect(OptionCollector(collector))
}
