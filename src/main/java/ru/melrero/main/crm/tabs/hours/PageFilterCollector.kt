/*
 * Passes on only page numbers above zero; each value is cast to Int, so a value of any other type
 * throws.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector

class PageFilterCollector<T : Any?>(
  private val collector: FlowCollector<T>,
) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    val page = value as Int
    if (page > 0) collector.emit(value)
  }
}
