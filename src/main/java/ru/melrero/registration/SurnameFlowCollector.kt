/*
 * Emits each received State's surname downstream, suspending until the downstream collector has
 * taken it.
 */
package ru.melrero.registration

class SurnameFlowCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.String>
) : kotlinx.coroutines.flow.FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(
        value: RegistrationViewModel.State
    ) {
        downstream.emit((value.surname))
    }
}
