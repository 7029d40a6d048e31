/*
 * Drops every value that is not a VolunteerBookState.Processing and passes Processing states on to
 * the wrapped collector unchanged and in order.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Processing states.
internal class VolunteerBookObserveWhenCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is VolunteerBookState.Processing) {
            downstream.emit(value)
        }
    }
}
