package ru.melrero.main.task

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// True while the task is being processed and its state is in progress.
private inline val Flow<TaskViewState>.isInProgress
    get() = map { it is TaskViewState.Processing && it.taskState is TaskState.InProgress }
