/*
 * Forwards only VolunteerBookState.Processing values downstream, unchanged, and drops every other
 * value.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class ProcessingObserveCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is VolunteerBookState.Processing) {
            collector.emit(value as T)
        }
    }
}
