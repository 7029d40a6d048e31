/*
 * Forwards each Choice state's location permission state, which may be null; any non-Choice value,
 * null included, makes the cast throw.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class MapCollector(
    private val downstream: FlowCollector<LocationPermissionState?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?){
        downstream.emit((value as AddressSelectorState.Choice).locationPermissionState)
    }
}
