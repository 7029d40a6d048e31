/*
 * Forwards only HoursState.Processing values to the wrapped collector and drops every other value
 * without error.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector

class ProcessingCollector<T : Any?>(
  private val collector: FlowCollector<T>,
) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    if (value is HoursState.Processing) {
      collector.emit(value)
    }
  }
}
