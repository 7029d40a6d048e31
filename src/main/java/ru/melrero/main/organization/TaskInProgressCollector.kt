/*
 * Maps every task action state to a Boolean, true only for InProgress, emitting once per incoming
 * state.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class TaskInProgressCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<TaskActionState<*>> {
  override suspend fun emit(value: TaskActionState<*>) {
    downstream.emit(value is TaskActionState.InProgress<*>)
  }
}
