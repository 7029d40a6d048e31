/*
 * Finds the device's position with LocationManager alone and reports it as a Flow that emits one
 * Result per collection. The flow first checks which of GPS and network are enabled, then uses a
 * cached last-known fix if one exists, and only otherwise waits for a fresh fix. The fresh fix
 * comes from getCurrentLocation on Android 11 and later, or from one-shot update listeners on
 * older releases. Each success is paired with the value UserLocationProvider.getNearestHalf gives
 * for the flow's start time.
 */
package common.library.core.location

import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * The timeout applies to each attempt, so before Android 11 a fine attempt and its coarse fallback
 * can wait up to 14000 ms in total.
 */
private const val REQUEST_LOCATION_TIMEOUT_MS = 7000L

fun Activity.requestCurrentLocationNoServices(): Flow<Result<Pair<Location, Double>>> =
    flow {
        val startTime = System.currentTimeMillis()
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The list keeps GPS ahead of network and holds only providers that are enabled right now.
        val locationProvidersList = getValidLocationProvidersList(locationManager)

        if (locationProvidersList.isEmpty()) {
            emit(Result.failure(Throwable("No valid location providers")))
            return@flow
        }

        // Try to get last known location
        var location: Location? = null
        // The first non-null cached fix wins, so a cached GPS fix is used even if the network
        // provider holds a newer one.
        for (provider in locationProvidersList) {
            location = locationManager.getLastKnownLocation(provider)
            if (location != null) {
                break
            }
        }

        if (location != null) {
            emit(
                Result.success(
                    location to (UserLocationProvider
                        .getNearestHalf(startTime))
                )
            )
            return@flow
        }

        // A timeout throws TimeoutCancellationException, which is an Exception, so it is caught
        // below and emitted as a failure instead of ending the flow silently.
        try {
            location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                withTimeout(REQUEST_LOCATION_TIMEOUT_MS) {
                    requestCurrentLocationAfterAndroid11(
                        this@requestCurrentLocationNoServices,
                        locationManager, locationProvidersList
                    )
                }
            } else {
                // This catch takes any failure of the fine attempt, its timeout included, and
                // retries at coarse accuracy with a fresh 7000 ms budget.
                try {
                    withTimeout(REQUEST_LOCATION_TIMEOUT_MS) {
                        requestCurrentLocationPreAndroid11(
                            locationManager,
                            Criteria.ACCURACY_FINE
                        )
                    }
                } catch (e: Throwable) {
                    withTimeout(REQUEST_LOCATION_TIMEOUT_MS) {
                        requestCurrentLocationPreAndroid11(
                            locationManager,
                            Criteria.ACCURACY_COARSE
                        )
                    }
                }
            }
        } catch (e: Exception) {
            emit(Result.failure(e))
            return@flow
        }
        emit(
            Result.success(
                location!! to (UserLocationProvider
                    .getNearestHalf(startTime))
            )
        )
    }

suspend fun requestCurrentLocationPreAndroid11(
    locationManager: LocationManager,
    accuracy: Int,
): Location {
    // The listener removes itself after the first fix, and the cancellation hook removes it when
    // the timeout fires first.
    return suspendCancellableCoroutine { cont ->
        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (cont.isActive) {
                    cont.resume(location)
                }
                // This runs even when the continuation is no longer active, so a late callback
                // still unregisters the listener.
                locationManager.removeUpdates(this) // Remove updates once location is obtained
            }

            override fun onProviderDisabled(provider: String) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }

        val criteria: Criteria = Criteria().apply {
            this.accuracy = accuracy
            powerRequirement = Criteria.POWER_HIGH
            isAltitudeRequired = false
            isBearingRequired = false
            isSpeedRequired = false
            isCostAllowed = true
        }
        // Only enabled providers are considered; when none matches the criteria, the request falls
        // back to the GPS provider. Zero time and distance ask for the first fix as soon as
        // possible.
        val bestProvider: String? = locationManager.getBestProvider(
            /* criteria = */ criteria,
            /* enabledOnly = */ true
        )
        // Request location updates
        locationManager.requestLocationUpdates(
            /* provider = */ bestProvider ?: LocationManager.GPS_PROVIDER,
            /* minTimeMs = */ 0,
            /* minDistanceM = */ 0f,
            /* listener = */ locationListener,
            /* looper = */ Looper.getMainLooper()
        )

        cont.invokeOnCancellation { locationManager.removeUpdates(locationListener) }
    }
}

suspend fun requestCurrentLocationAfterAndroid11(
    context: Context,
    locationManager: LocationManager,
    locationProvidersList: List<String>,
): Location {
    // Each provider gets its own request, and all requests share one CancellationSignal. The first
    // non-null fix resumes the caller, while null results are ignored, so if every provider
    // answers null the caller waits until its timeout.
    return suspendCancellableCoroutine { cont ->
        val cancellationSignal = CancellationSignal()

        locationProvidersList.forEach {
            // Request a single location update using the LocationManager class.
            locationManager.getCurrentLocation(
                /* provider = */ it,
                /* cancellationSignal = */ cancellationSignal,
                /* executor = */ context.mainExecutor,
                /* consumer = */ { location ->
                    if (location != null) {
                        if (cont.isActive) {
                            cont.resume(location)
                            // Cancelling after the resume stops the other providers' pending
                            // requests.
                            cancellationSignal.cancel()
                        }
                    }
                })
        }

        cont.invokeOnCancellation { cancellationSignal.cancel() }
    }
}

/**
 * filterNotNull returns a plain List in GPS-then-network order, which is empty when neither
 * provider is enabled.
 */
private fun getValidLocationProvidersList(locationManager: LocationManager) =
    persistentListOf(
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            LocationManager.GPS_PROVIDER else null,
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            LocationManager.NETWORK_PROVIDER else null,
    ).filterNotNull()
