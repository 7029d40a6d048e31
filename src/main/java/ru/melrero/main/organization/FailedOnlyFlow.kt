/*
 * Exposes only the failure states of an upstream task state flow, building a new
 * FailedOnlyCollector for each collect call.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FailedOnlyFlow(private val upstream: Flow<TaskActionState<*>>) :
  Flow<TaskActionState.Idle.Completed.Fail<*>> {

  override suspend fun collect(collector: FlowCollector<TaskActionState.Idle.Completed.Fail<*>>) {
    upstream.collect(FailedOnlyCollector(collector))
  }
}
