package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector

class ProcessingCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Other states are dropped without error, so downstream sees only Processing values.
        if (value is HoursState.Processing) {
            collector.emit(value)
        }
    }

}
