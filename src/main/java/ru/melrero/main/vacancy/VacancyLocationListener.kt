/*
 * Receives location fixes from the platform and sends each one to the vacancy screen state's
 * agent. On a Displaying state, the update passes the fix's coordinates to the Process permission
 * state for this listener's check-in mode. Any other screen state, any permission state that is
 * not a Process, and a null result from get leave the state unchanged.
 */
package ru.melrero.main.vacancy

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import common.library.core.location.GeoPoint
import ru.melrero.main.vacancy.states.VacancyState

internal class VacancyLocationListener(
    private val fragment: VacancyFragment,
    private val process: LocationPermissionState.Process
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        with(fragment.state) {
            agent.send { state ->
                if (state is VacancyState.Displaying) {
                    state.updateLocationPermissionsState(process.checkInMode) { permissionState ->
                        (permissionState as? LocationPermissionState.Process)?.let {
                            it.get(
                                GeoPoint.Coordinates(
                                    location.latitude,
                                    location.longitude
                                )
                            )
                        } ?: permissionState
                    }
                } else state
            }
        }
    }

    /**
     * Status and provider changes are ignored, so only new locations change the state.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit
}
