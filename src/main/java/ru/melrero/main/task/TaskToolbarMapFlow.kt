/*
 * Turns a flow of view states into a flow of tasks by wrapping each downstream collector in
 * TaskToolbarMapCollector.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.targeted_help.Task

internal class TaskToolbarMapFlow(private val upstream: Flow<TaskViewState>) : Flow<Task> {

    override suspend fun collect(collector: FlowCollector<Task>) {
        upstream.collect(TaskToolbarMapCollector(collector))
    }
}
