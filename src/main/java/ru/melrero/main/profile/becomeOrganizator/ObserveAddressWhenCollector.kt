/*
 * Forwards a value only when it is a CreateOrganizationState.Input; every other value, null
 * included, is discarded.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.FlowCollector

class ObserveAddressWhenCollector(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is CreateOrganizationState.Input) {
            unsafeFlow.emit(value)
        }
    }
}
