/*
 * Presents an untyped flow as a flow of optional task states, creating a new TaskStateCollector
 * around the collector each time the flow is collected.
 */
package ru.melrero.main.task

import arrow.core.Option

import common.library.core.state.task.TaskState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

internal class TaskStateFlow(
    private val upstream: Flow<Any?>
) : Flow<Option<TaskState<Task, TaskId>>> {

    override suspend fun collect(collector: FlowCollector<Option<TaskState<Task, TaskId>>>) {
        upstream.collect(TaskStateCollector(collector))
    }
}
