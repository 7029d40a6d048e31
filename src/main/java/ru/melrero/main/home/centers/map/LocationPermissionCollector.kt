package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

// Reacts to permission changes only while no settlement has been chosen yet.
internal class LocationPermissionCollector(
    private val fragment: ServiceMapFragment
) : FlowCollector<LocationPermissionState> {
    override suspend fun emit(value: LocationPermissionState) {
        // The settlement is read at each emission, so updates arriving after one is chosen are
        // dropped, not queued.
        if (fragment.viewModel.uiState.value.settlement == null) {
            fragment.handleLocationPermissionState(value)
        }
    }
}
