/*
 * Streams Huawei Mobile Services location fixes for an Activity as a callback flow. Collection
 * first checks the device location settings and suspends until that check reports, then registers
 * fused location updates delivered on the main looper. Each update is emitted as a success pairing
 * the last location with the time since collection began, rounded to the nearest half second. A
 * failed settings check or failed registration is emitted as a failure and closes the flow, and
 * ending collection removes the update callback.
 */
package common.library.core.location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.SettingsClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

@SuppressLint("MissingPermission")
fun Activity.requestCurrentLocationHms(): Flow<Result<Pair<Location, Double>>> = callbackFlow {
    // Captured once per collection, so every emitted duration counts from here, not from the
    // previous update.
    val startTime = System.currentTimeMillis()
    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(this@requestCurrentLocationHms)

    val settingsClient: SettingsClient =
        LocationServices.getSettingsClient(this@requestCurrentLocationHms)

    val locationRequest: LocationRequest = LocationRequest.create()

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // trySend never suspends, so the callback thread is not blocked; when the channel is
            // full or closed the value is not delivered.
            trySend(
                Result.success(
                    value = Pair(
                        first = locationResult.lastLocation,
                        second = UserLocationProvider.getNearestHalf(startTime)
                    )
                )
            )
        }
    }

    val locationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .build()


    try {
        // A settings failure resumes with its exception, which is caught below, so updates are
        // only requested once the settings check succeeds.
        suspendCancellableCoroutine<Unit> { continuation ->
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener { _ -> continuation.resume(Unit, null) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

        // The returned task reports only whether registration failed; the fixes themselves arrive
        // through the callback.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        ).addOnFailureListener { exception ->
            trySend(Result.failure(exception))
            close(exception)
        }
    } catch (e: Exception) {
        trySend(Result.failure(e))
        close(e)
    }

    // callbackFlow requires awaitClose; it keeps the producer alive until the channel closes or
    // the collector cancels, then unregisters the callback.
    awaitClose {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
