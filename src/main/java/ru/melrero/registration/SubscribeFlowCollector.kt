/*
 * Passes each State's isReceiveNewsletters Boolean downstream, one emission per State, even when
 * the flag has not changed.
 */
package ru.melrero.registration

class SubscribeFlowCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>
) : kotlinx.coroutines.flow.FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(
        value: RegistrationViewModel.State
    ) {
        downstream.emit((value.isReceiveNewsletters))
    }
}
