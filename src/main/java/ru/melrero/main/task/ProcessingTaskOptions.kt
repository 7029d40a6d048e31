/*
 * Keeps only Processing emissions and wraps each one's task state in an arrow Option, which is
 * None when that state is null.
 */
package ru.melrero.main.task

import arrow.core.toOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal inline val Flow<Any>.processingTaskOptions
    get() = filterIsInstance<TaskViewState.Processing>()
        .map { it.taskState.toOption() }
