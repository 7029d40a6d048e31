/*
 * Emits each registration state's isCreating flag downstream, one value for each upstream state.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

internal class IsCreatingCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(value: RegistrationViewModel.State) {
        // Repeated equal flags are forwarded again, not dropped.
        downstream.emit(value.isCreating)
    }
}
