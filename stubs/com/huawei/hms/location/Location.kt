// Stand-in for Huawei Mobile Services location (a device service no registry serves). This host
// has no HMS: the settings check fails and no location update is ever delivered.
package com.huawei.hms.location

import android.app.Activity
import android.location.Location
import android.os.Looper
import com.huawei.hmf.tasks.Task

class LocationRequest private constructor() {
    companion object {
        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}

class LocationResult(val lastLocation: Location)

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>) {

    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests.add(request) }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse

class SettingsClient internal constructor() {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        Task.failed(IllegalStateException("Huawei Mobile Services are not available"))
}

class FusedLocationProviderClient internal constructor() {
    /**
     * The returned task has already succeeded, so a success listener runs at once with a null
     * result, while in HMS the task completes later.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> =
        Task(null, null)

    fun removeLocationUpdates(callback: LocationCallback) {}
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = FusedLocationProviderClient()

    @JvmStatic
    fun getSettingsClient(activity: Activity): SettingsClient = SettingsClient()
}
