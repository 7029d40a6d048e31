package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the upstream InProgress states, unchanged and in order.
 */
class InProgressFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(InProgressCollector(collector = collector))
    }
}
