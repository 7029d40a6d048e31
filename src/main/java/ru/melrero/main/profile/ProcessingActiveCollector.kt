/*
 * Forwards the isActive flag of each value, which must be a VolunteerBookState.Processing because
 * emit casts it.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class ProcessingActiveCollector<T>(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val state = (value as VolunteerBookState.Processing).isActive
        collector.emit(state)
    }
}
