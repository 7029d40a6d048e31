/*
 * Drives the location permission pipeline: the projected uiState, with consecutive equal values
 * dropped, is collected by LocationPermissionCollector for the fragment.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.distinctUntilChanged

internal class LocationPermissionObserver(private val fragment: ServiceMapFragment) {
    /**
     * Suspends for as long as uiState emits.
     */
    suspend fun observe() {
        LocationPermissionMapFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collect(LocationPermissionCollector(fragment))
    }
}
