/*
 * Filters a stream of task action states down to its failures. FailedOnlyFlow wraps this filter
 * around each of its collectors.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes through only Completed.Fail<*> states; every other TaskActionState is dropped.
 */
internal class FailedOnlyCollector(private val collector: FlowCollector<TaskActionState.Idle.Completed.Fail<*>>) :
  FlowCollector<TaskActionState<*>> {

  override suspend fun emit(value: TaskActionState<*>) {
    // Any state that is not a Fail is consumed without an emission. The star projection means the
    // failure's payload type is not checked.
    when (value) {
      is TaskActionState.Idle.Completed.Fail<*> -> collector.emit(value)
      else -> Unit
    }
  }
}
