/*
 * Forwards only TaskActionState.Idle.Completed.Success values to the downstream collector and
 * drops every other value.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T>(
  private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // The star projection matches a Success whatever its parameter type.
    if (value is TaskActionState.Idle.Completed.Success<*>) {
      downstream.emit(value)
    }
  }
}
