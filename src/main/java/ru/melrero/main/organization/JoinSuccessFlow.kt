package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Passes through only successfully completed task states
class JoinSuccessFlow constructor(
    private val source: Flow<Any?>,
) : Flow<Any?> by (source.filter { event ->
    event is TaskActionState.Idle.Completed.Success<*>
})
