/*
 * Acts as a filter stage keyed on the Processing state. Each matching value is emitted downstream
 * unchanged in the same coroutine, and values of any other type are dropped.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Processing states.
class OnViewCreated9ProcessingCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ProfileOrganizationEditState.Processing) {
            downstream.emit(value)
        }
    }
    constructor(downstream: FlowCollector<T>) {
        this.downstream = downstream
    }

    private val downstream: FlowCollector<T>
}
