/*
 * Exposes a task action state flow as a Boolean in-progress flow, delegating each collection to a
 * new mapping collector.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskInProgressFlow(
  private val upstream: Flow<TaskActionState<*>>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TaskInProgressCollector(collector))
  }
}
