package ru.melrero.categories_selector

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection collects the wrapped flow again, keeping only its InProgress items.
 */
internal class InProgressFlow<T>(private val flow: Flow<Any?>) : Flow<TaskActionState.InProgress<T>>  {
    override suspend fun collect(collector: FlowCollector<TaskActionState.InProgress<T>>) {
        flow.collect(InProgressCollector(collector))
    }
}
