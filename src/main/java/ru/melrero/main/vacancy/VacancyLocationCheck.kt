/*
 * Handles a location-permission Process by getting a location for check-in or check-out. If both
 * location permissions are granted and the GPS or network provider is enabled, it requests one
 * high-accuracy fix through a VacancyLocationListener. With no provider enabled, check-in shows an
 * error message and sends SendWhenProcess to the state agent. Check-out instead falls back to the
 * last known GPS location or records a location error.
 */
package ru.melrero.main.vacancy

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.main.vacancy.states.VacancyState

@SuppressLint("MissingPermission")
internal fun VacancyFragment.checkLocation(process: LocationPermissionState.Process) {
    val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val criteria = Criteria().apply {
        accuracy = Criteria.ACCURACY_FINE
        powerRequirement = Criteria.POWER_HIGH
    }

    // Both fine and coarse location permissions are required
    if (ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        || ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Without either permission the call returns silently and leaves the process state
        // unchanged.
        return
    }

    when {
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> {
            val listener = VacancyLocationListener(this, process)
            // On ON_DESTROY this observer removes the listener from the LocationManager, which
            // cancels any single update still pending for the fragment.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) lm.removeUpdates(listener)
            })
            // A null Looper makes the listener callback run on the calling thread's looper.
            lm.requestSingleUpdate(criteria, listener, null)
        }

        else -> when (process.checkInMode) {
            CheckInMode.CheckIn -> {
                messageDisplay.showMessage(
                    R.string.vacancy_check_in_error.rString
                )
                state.agent.send { SendWhenProcess(process)(it) as VacancyState }
            }

            CheckInMode.CheckOut -> lm
                .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?.let {
                    state.agent.send { state -> SendWhenProcessLocation(process, it)(state) as VacancyState }
                }
                ?: state.agent.send {
                    when (it) {
                        is VacancyState.Displaying -> it.updateLocationPermissionsState(
                            process.checkInMode, LocationErrorUpdate
                        )

                        else -> it
                    }
                }
        }
    }
}
