/*
 * Acts as a collector stage. A value goes downstream unchanged, in the same coroutine, only when
 * it is an Input state; any other value is dropped and nothing is emitted for it.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Input states.
class OnViewCreated7ObserveWhenInputCollector<T> : FlowCollector<T> {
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
