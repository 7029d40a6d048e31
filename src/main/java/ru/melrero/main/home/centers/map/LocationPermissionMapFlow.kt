/*
 * Projects a ServiceMapUiState flow to LocationPermissionState values and stays cold until
 * collected.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class LocationPermissionMapFlow(
    private val uiState: Flow<ServiceMapUiState>,
) : Flow<LocationPermissionState> {

    override suspend fun collect(collector: FlowCollector<LocationPermissionState>) {
        // Each subscription wraps the downstream collector in a new
        // LocationPermissionMappingCollector before subscribing to uiState.
        uiState.collect(LocationPermissionMappingCollector(collector))
    }
}
