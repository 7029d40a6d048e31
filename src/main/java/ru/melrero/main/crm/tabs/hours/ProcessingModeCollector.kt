/*
 * Filters emissions, forwarding only HoursState.Processing values to the wrapped collector and
 * silently dropping every other value.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector

class ProcessingModeCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is HoursState.Processing) {
            collector.emit(value)
        }
    }

}
