/*
 * Adapts a collector of permission states into one of map UI states, forwarding only each state's
 * locationPermissionState field downstream.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

internal class LocationPermissionMappingCollector(
    private val collector: FlowCollector<LocationPermissionState>
) : FlowCollector<ServiceMapUiState> {
    override suspend fun emit(value: ServiceMapUiState) {
        collector.emit(value.locationPermissionState)
    }
}
