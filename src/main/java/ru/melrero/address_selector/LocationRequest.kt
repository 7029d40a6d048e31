/*
 * Asks the fragment's location provider for the current location and returns that call's result.
 */
package ru.melrero.address_selector

import ru.melrero.login.onboarding.LocationPermissionState

internal fun AddressSelectorFragment.requestLocation(process: LocationPermissionState.Process) =
    userLocationProvider.requestCurrentLocation()
