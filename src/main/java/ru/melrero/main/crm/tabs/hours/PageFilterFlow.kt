/*
 * Wraps a page-number flow so its collectors get only positive pages: 0 is dropped and 1 passes.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageFilterFlow(private val flow: Flow<Int>) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) =
    flow.collect(PageFilterCollector(collector))
}
