/*
 * Forms the permission-check stage of a hand-chained flow pipeline; permissions are re-read from
 * the fragment's context on every emission, and a value arriving without them is dropped rather
 * than held.
 */
package ru.melrero.address_selector

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

// Passes a process state on only once both location permissions are granted.
class FilterCollector(
    private val downstream: FlowCollector<LocationPermissionState.Process>,
    private val fragment: AddressSelectorFragment
) : FlowCollector<Any?> {
    /**
     * The cast throws for any value that is not a Process, so upstream needs type filtering first.
     */
    override suspend fun emit(value: Any?) = with(value as LocationPermissionState.Process) {
        if (
            ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            downstream.emit(value)
        }
    }
}
