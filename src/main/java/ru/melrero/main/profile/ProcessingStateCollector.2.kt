package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type, including null, are dropped without emitting.
        if (value is VolunteerBookState.Processing) {
            collector.emit(value)
        }
    }
}
