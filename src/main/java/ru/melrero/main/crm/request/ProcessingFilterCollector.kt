/*
 * Passes a value to the wrapped collector only when it is a Processing state. Other values, such
 * as Idle, are dropped without notice.
 */
package ru.melrero.main.crm.request

import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFilterCollector<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CrmVolunteerRequestState.Processing) {
            collector.emit(value)
        }
    }
}
