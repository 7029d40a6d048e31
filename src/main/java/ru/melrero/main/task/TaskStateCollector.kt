package ru.melrero.main.task

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

/**
 * Every value must be a Processing state; its task state goes on as an Option.
 */
internal class TaskStateCollector(
    private val downstream: FlowCollector<Option<TaskState<Task, TaskId>>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit((value as TaskViewState.Processing).taskState.toOption())
    }
}
