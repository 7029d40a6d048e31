/*
 * Wraps the fused location provider's last known location in a cold Flow that emits one Result per
 * collection. A success pairs the Location with a value from UserLocationProvider.getNearestHalf.
 * A missing location or any thrown Exception becomes a failure. Each collection obtains a client
 * and makes a new request.
 */
package common.library.core.location

import android.app.Activity
import android.location.Location

import com.google.android.gms.location.LocationServices

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * >>> Получение локации через Google Mobile Services <<<
 */
fun Activity.provideLocationByGMS(): Flow<Result<Pair<Location, Double>>> =
    flow {
        // This is taken before the request starts and is later passed to
        // UserLocationProvider.getNearestHalf for the second pair element.
        val l = System.currentTimeMillis()
        val client = LocationServices.getFusedLocationProviderClient(
            this@provideLocationByGMS
        )
        val result: Result<Pair<Location, Double>> = try {
            // Suspends until the last-location task completes; a null location, when the provider
            // has none, becomes a failure wrapping NullPointerException.
            suspendCancellableCoroutine<Location?> { cont ->
                client.lastLocation
                    .addOnSuccessListener { cont.resume(it, null) }
                    .addOnFailureListener { cont.resumeWithException(it) }
            }?.let {
                Result.success(
                    Pair(
                        it,
                        UserLocationProvider.getNearestHalf(l)
                    )
                )
            } ?: Result.failure(
                NullPointerException()
            )
        } catch (e: Exception) {
            // Task failures rethrown through resumeWithException also land here, so collectors
            // receive a failed Result instead of an exception.
            Result.failure(e)
        }
        emit(result)
    }
