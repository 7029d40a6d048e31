/*
 * Forwards upstream values that are LocationPermissionState.Process and silently drops every other
 * value, null included, without throwing.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class FilterIsInstanceCollector(
    private val downstream: FlowCollector<LocationPermissionState.Process>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value is LocationPermissionState.Process) downstream.emit(value)
    }
}
