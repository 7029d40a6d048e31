/*
 * Forwards each registration state's name string downstream, one emission per state.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

internal class NameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(value: RegistrationViewModel.State) {
        // Unchanged names are emitted again.
        downstream.emit(value.name)
    }
}
