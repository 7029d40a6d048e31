// Plain stand-in for Huawei Mobile Services, which no registry serves; written from the app's callers.
// Without HMS there is no location service: the settings check fails and no location update ever comes.
package com.huawei.hms.location

import android.app.Activity
import android.location.Location
import android.os.Looper
import com.huawei.hmf.tasks.Task

object LocationServices {
    fun getFusedLocationProviderClient(activity: Activity) = FusedLocationProviderClient()

    fun getSettingsClient(activity: Activity) = SettingsClient()
}

class LocationRequest private constructor() {
    companion object {
        fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor(private val locationRequests: List<LocationRequest>) {
    class Builder {
        private val locationRequests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { locationRequests += request }

        fun build() = LocationSettingsRequest(locationRequests.toList())
    }
}

class LocationSettingsResponse private constructor()

class SettingsClient internal constructor() {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        Task.failed(IllegalStateException("Huawei Mobile Services are not available"))
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult private constructor(val lastLocation: Location)

class FusedLocationProviderClient internal constructor() {
    private val callbacks = mutableListOf<LocationCallback>()

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        callbacks += callback
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        callbacks -= callback
    }
}
