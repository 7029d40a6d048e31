/*
 * Wraps a flow of page numbers and passes on only values above zero, dropping zero and negative
 * pages.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositivePages(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { page ->
            if (page > 0)
                collector.emit(page)
        }
    }
}
