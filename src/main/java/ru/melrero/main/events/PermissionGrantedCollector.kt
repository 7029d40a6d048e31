/*
 * Gates in-process location permission states on runtime permissions. Each incoming value is cast
 * to a Process state and is forwarded only if both fine and coarse location are currently granted.
 */
package ru.melrero.main.events

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

// Passes on the process state only when both location permissions are granted.
class PermissionGrantedCollector(
    private val collector: FlowCollector<LocationPermissionState.Process>,
    private val fragment: EventsFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other type throws ClassCastException here, so the source must carry only Process
        // states, as ProcessFilterFlow's output does.
        val process = value as LocationPermissionState.Process

        // Both permissions are checked again for each value, and if either is missing the state is
        // silently dropped. requireContext throws if the fragment is not attached.
        if (ActivityCompat.checkSelfPermission(fragment.requireContext(), ACCESS_FINE_LOCATION)
            == PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(fragment.requireContext(), ACCESS_COARSE_LOCATION)
            == PERMISSION_GRANTED
        ) {
            collector.emit(process)
        }
    }
}
