package ru.melrero.main.task

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects upstream through a ClickTypeMapCollectorAlt wrapping the given
 * collector.
 */
class TaskClickTypeFlow(private val upstream: Flow<ClickEvent>): Flow<TaskFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<TaskFragment.ClickType>) {
        upstream.collect(ClickTypeMapCollectorAlt(collector))
    }
}
