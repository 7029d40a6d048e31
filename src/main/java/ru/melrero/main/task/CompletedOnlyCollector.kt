/*
 * Forwards only TaskViewState.Completed values to the wrapped collector and silently drops every
 * other value.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.FlowCollector

internal class CompletedOnlyCollector(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    if (value is TaskViewState.Completed) collector.emit(value)
  }
}
