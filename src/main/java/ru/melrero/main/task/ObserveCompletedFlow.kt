/*
 * Wraps an upstream flow so that its collectors receive only TaskViewState.Completed values,
 * filtered through CompletedOnlyCollector.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveCompletedFlow(
  private val upstream: Flow<Any?>
) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(CompletedOnlyCollector(collector))
  }
}
