package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only processing states and drops all others. */
class ProcessingStateCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and non-processing values are dropped silently rather than forwarded.
        if (value is VolunteerBookState.Processing) {
            downstream.emit(value)
        }
    }
}
