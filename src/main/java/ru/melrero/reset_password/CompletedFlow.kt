/*
 * Wraps a flow so collecting it delivers only Completed states, with the filtering done by
 * CompletedStateFlowCollector.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompletedFlow(private val flow: Flow<Any>) : Flow<Any> by flow {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(CompletedStateFlowCollector(collector))
    }
}
