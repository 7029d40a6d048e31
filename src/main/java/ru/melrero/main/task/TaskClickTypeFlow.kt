package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects upstream through a TaskClickTypeFlowCollector wrapping the given
 * collector.
 */
class TaskClickTypeFlow(private val upstream: Flow<*>): Flow<TaskFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<TaskFragment.ClickType>) {
        upstream.collect(TaskClickTypeFlowCollector(collector))
    }
}
