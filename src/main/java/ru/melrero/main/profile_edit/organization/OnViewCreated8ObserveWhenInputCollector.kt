/*
 * Acts as a collector stage that emits a value downstream unchanged, in the caller's coroutine,
 * only when it is an Input state; every other value is skipped without emitting anything.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Input states.
class OnViewCreated8ObserveWhenInputCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ProfileOrganizationEditState.Input) {
            downstream.emit(value)
        }
    }
    constructor(downstream: FlowCollector<T>) {
        this.downstream = downstream
    }

    private val downstream: FlowCollector<T>
}
