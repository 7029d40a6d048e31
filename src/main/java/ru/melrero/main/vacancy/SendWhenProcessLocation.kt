/*
 * For a Displaying vacancy state, passes the given location as coordinates to the Process
 * permission state of the process's check-in mode, and returns other states unchanged.
 */
package ru.melrero.main.vacancy

import android.location.Location
import common.library.core.location.GeoPoint
import ru.melrero.main.vacancy.states.VacancyState

internal class SendWhenProcessLocation(
    private val process: LocationPermissionState.Process,
    private val location: Location
) {
    operator fun invoke(state: Any?): Any? =
        with(state) {
            if (this is VacancyState.Displaying) {
                // If the permission state is not a Process, or get returns null, the old
                // permission state is kept.
                updateLocationPermissionsState(process.checkInMode) { permissionState ->
                    (permissionState as? LocationPermissionState.Process)?.get(
                        GeoPoint.Coordinates(
                            location.latitude,
                            location.longitude
                        )
                    )
                        ?: permissionState
                }
            } else this
        }
}
