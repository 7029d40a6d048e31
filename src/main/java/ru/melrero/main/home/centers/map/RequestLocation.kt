/*
 * Asks once for the device's current location and hands it to the view model, treating a missing
 * location or a failure as cancelled permission.
 */
package ru.melrero.main.home.centers.map

import common.library.core.location.GeoPoint
import kotlinx.coroutines.flow.single

internal suspend fun requestLocation(fragment: ServiceMapFragment) {
    // single() expects exactly one emission; an empty or multi-value flow throws here instead of
    // reaching onFailure.
    fragment.userLocationProvider.requestCurrentLocation().single()
        .onSuccess { locationPair ->
            locationPair.first?.let { location ->
                fragment.viewModel.onLocationReceived(
                    GeoPoint.Coordinates(
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                )
            } ?: fragment.viewModel.onLocationPermissionCancelled()
        }
        .onFailure {
            fragment.viewModel.onLocationPermissionCancelled()
        }
}
