package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Placed before CurrentPageFlow, this keeps that flow's cast from ever failing.
 */
class ProcessingFlow(private val flow: Flow<Any?>) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    flow.collect(ProcessingCollector(collector))
  }
}
