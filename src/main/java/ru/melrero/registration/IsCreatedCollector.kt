/*
 * Passes every registration state's isCreated flag downstream, emitting exactly once per incoming
 * state.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

internal class IsCreatedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(value: RegistrationViewModel.State) {
        // Equal consecutive flags are not filtered and are emitted again.
        downstream.emit(value.isCreated)
    }
}
