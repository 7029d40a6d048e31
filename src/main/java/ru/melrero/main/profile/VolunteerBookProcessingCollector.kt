/*
 * Forwards only VolunteerBookState.Processing values, cast to T, and silently drops every other
 * state or null.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookProcessingCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VolunteerBookState.Processing) {
            collector.emit(value as T)
        }
    }
}
