/*
 * Turns an upstream flow of report states into a Boolean busy flow through InProgressCollector.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InProgressCollector(collector))
    }
}
