/*
 * Forwards each registration state's isAccountDisabled flag to the downstream Boolean collector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

internal class IsAccountDisabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(value: RegistrationViewModel.State) {
        // Suspends until downstream accepts the flag, so upstream waits as well.
        downstream.emit(value.isAccountDisabled)
    }
}
