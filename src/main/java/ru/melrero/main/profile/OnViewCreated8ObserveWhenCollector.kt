/*
 * Passes only VolunteerBookState.Processing values downstream and drops the rest, so a cast to
 * Processing further down holds.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated8ObserveWhenCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VolunteerBookState.Processing) {
            downstream.emit(value)
        }
    }
}
