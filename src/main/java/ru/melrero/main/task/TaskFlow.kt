/*
 * Turns an untyped upstream flow into Task values by wrapping the given collector in
 * TaskFlowCollector on every collect.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.targeted_help.Task

class TaskFlow(private val upstream: Flow<*>): Flow<Task> {
    override suspend fun collect(collector: FlowCollector<Task>) {
        upstream.collect(TaskFlowCollector(collector))
    }
}
