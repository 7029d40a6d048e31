/*
 * Forwards each HoursState.Processing value's currentPage to a page-number collector; any other
 * value makes the cast throw.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector

class CurrentPageCollector<T : Any?>(
  private val collector: FlowCollector<Int>,
) :
  FlowCollector<T> {

  override suspend fun emit(value: T) =
    collector.emit((value as HoursState.Processing).currentPage)
}
