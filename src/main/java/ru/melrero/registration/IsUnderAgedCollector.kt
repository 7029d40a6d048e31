/*
 * Sends each registration state's isUnderAged flag downstream, once for every state received.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

internal class IsUnderAgedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(value: RegistrationViewModel.State) {
        // This suspends until downstream has taken the flag.
        downstream.emit(value.isUnderAged)
    }
}
