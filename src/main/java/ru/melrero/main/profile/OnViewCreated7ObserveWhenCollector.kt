/*
 * Filters untyped values, passing only VolunteerBookState.Processing instances to the downstream
 * collector and silently dropping every other value.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated7ObserveWhenCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VolunteerBookState.Processing) {
            downstream.emit(value)
        }
    }
}
