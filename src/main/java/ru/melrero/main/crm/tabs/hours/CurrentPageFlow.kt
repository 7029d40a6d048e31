/*
 * Turns a flow of state values into a flow of page numbers by wrapping each downstream collector
 * in CurrentPageCollector.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentPageFlow(private val flow: Flow<Any?>) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    flow.collect(CurrentPageCollector(collector))
  }
}
